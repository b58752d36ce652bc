/*
 * Supplies the KeyDetailsViewModel name string from KeyModule as a Factory, shared through one
 * lazily created instance.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(KeyDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, so the single instance is built
   * once and only when first needed.
   */
  private static final class InstanceHolder {
    private static final KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
