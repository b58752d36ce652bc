/*
 * Registers MeditationsListViewModel through two Dagger modules. BindsModule adds the view model
 * to a map of ViewModel entries keyed by its fully qualified class name. KeyModule adds the same
 * name to a set of strings.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeditationsListViewModel_HiltModules {
  private MeditationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel")
    public abstract ViewModel binds(MeditationsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule character for character, because both
      // collections are keyed by the same name.
      return "com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListViewModel";
    }
  }
}
