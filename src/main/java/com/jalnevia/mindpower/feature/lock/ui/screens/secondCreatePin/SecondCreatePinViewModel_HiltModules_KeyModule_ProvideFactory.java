/*
 * Dagger Factory of String for the SecondCreatePinViewModel key. Its get and static provide return
 * the KeyModule name after a non-null check, and create returns one lazily built shared instance.
 */
package com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception instead of returning null if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(SecondCreatePinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondCreatePinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
