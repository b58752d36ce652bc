/*
 * Provides the createWish detail view model's key as a Factory<String>. provide() calls
 * KeyModule.provide(), and checkNotNullFromProvides rejects a null result with an exception.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WishDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WishDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance, which is built on first access to this holder class and
   * then reused by every create() call.
   */
  private static final class InstanceHolder {
    private static final WishDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
