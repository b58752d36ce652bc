/*
 * Supplies KeyModule's class-name string to Dagger through one shared factory instance, checking
 * that the value is not null before returning it.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KeysViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create call, when the holder class is initialised.
     */
    private static final KeysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
