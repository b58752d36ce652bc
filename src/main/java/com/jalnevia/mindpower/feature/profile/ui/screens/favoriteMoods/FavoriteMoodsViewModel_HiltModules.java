/*
 * Registers FavoriteMoodsViewModel with Dagger twice under one name. BindsModule files the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteMoodsViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating an instance, so the class only groups the
   * two modules.
   */
  private FavoriteMoodsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel")
    public abstract ViewModel binds(FavoriteMoodsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, so that a name in the set finds an entry
      // in the map.
      return "com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel";
    }
  }
}
