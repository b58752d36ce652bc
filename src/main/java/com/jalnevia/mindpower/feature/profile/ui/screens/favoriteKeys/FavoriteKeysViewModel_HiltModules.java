/*
 * Registers FavoriteKeysViewModel with Hilt's view-model lookup. BindsModule maps its fully
 * qualified class name to the view model in a ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteKeysViewModel_HiltModules {
  private FavoriteKeysViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel")
    public abstract ViewModel binds(FavoriteKeysViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel";
    }
  }
}
