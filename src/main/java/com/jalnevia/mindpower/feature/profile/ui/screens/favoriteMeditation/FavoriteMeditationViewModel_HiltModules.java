/*
 * Registers FavoriteMeditationViewModel with Hilt's view-model lookup. BindsModule places the view
 * model in a ViewModel map under its fully qualified class name, and KeyModule puts the same name
 * into a string set.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteMeditationViewModel_HiltModules {
  private FavoriteMeditationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel")
    public abstract ViewModel binds(FavoriteMeditationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel";
    }
  }
}
