/*
 * Wraps PinLockViewModel_HiltModules.KeyModule.provide in a Dagger Factory; get and the static
 * provide both return its class-name string after a null check.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, and the holder idiom defers building it until the
    // first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinLockViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PinLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinLockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
