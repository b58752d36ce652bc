/*
 * Wraps SecondRegistrationViewModel_HiltModules.KeyModule.provide as a Factory<String>, so get
 * returns that view model's class name.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the one instance that InstanceHolder builds the first time it is accessed. The
   * factory has no state, so sharing it is fine.
   */
  public static SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if provide returns null; otherwise it passes the name string through unchanged.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecondRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
