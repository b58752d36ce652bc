/*
 * Wraps FirstRegistrationViewModel_HiltModules.KeyModule.provide as a Factory<String>, so get
 * returns that view model's class name.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single instance that InstanceHolder creates on first access. The factory is
   * stateless, so one copy serves every caller.
   */
  public static FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null; otherwise it returns the class name unchanged.
    return Preconditions.checkNotNullFromProvides(FirstRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
