/*
 * Supplies the FavoriteKeysViewModel key string. get() delegates to the static provide(), which
 * returns KeyModule.provide() after a not-null check, and create() returns one shared instance.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FavoriteKeysViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteKeysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
