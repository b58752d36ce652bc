/*
 * Hands Dagger the class-name string from BiometricAccessViewModel_HiltModules.KeyModule through
 * one shared factory, null-checking it on each request.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null; a constant
    // literal is returned, so the check passes.
    return Preconditions.checkNotNullFromProvides(BiometricAccessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
