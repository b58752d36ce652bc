/*
 * Hands the FavoriteMoodsViewModel key string to Dagger through one shared factory object. The
 * instance get and the static provide both end in KeyModule.provide, so either path gives the same
 * name.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // key never reaches the set.
    return Preconditions.checkNotNullFromProvides(FavoriteMoodsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteMoodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
