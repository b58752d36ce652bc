/*
 * Serves the CreateWishViewModel key string as a Factory<String>. Both get() and the static
 * provide() return KeyModule.provide() after a null check that throws on null.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateWishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateWishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateWishViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The sole factory instance is created when create() first touches this holder class, and JVM
   * class initialization ensures only one is made even across threads.
   */
  private static final class InstanceHolder {
    private static final CreateWishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateWishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
