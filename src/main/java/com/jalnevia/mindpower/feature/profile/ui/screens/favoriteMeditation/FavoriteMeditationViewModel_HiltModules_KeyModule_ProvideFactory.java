/*
 * Supplies the FavoriteMeditationViewModel key string. get() and the static provide() return
 * KeyModule.provide() after a not-null check, and create() returns a single instance built lazily
 * in InstanceHolder.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises a NullPointerException here instead of being added to the set.
    return Preconditions.checkNotNullFromProvides(FavoriteMeditationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteMeditationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
