/*
 * Hilt registration for MeditationCategoriesViewModel. KeyModule adds its fully qualified class
 * name to a string set, and BindsModule binds the view model into a ViewModel map keyed by that
 * same name.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeditationCategoriesViewModel_HiltModules {
  private MeditationCategoriesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule contributes, so the set entry and the map entry
     * match.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesViewModel")
    public abstract ViewModel binds(MeditationCategoriesViewModel vm);
  }
}
