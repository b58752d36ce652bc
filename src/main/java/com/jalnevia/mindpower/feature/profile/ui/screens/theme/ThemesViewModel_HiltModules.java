/*
 * Registers ThemesViewModel under its fully qualified class name in two places. BindsModule puts
 * it into a string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set of
 * strings.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemesViewModel_HiltModules {
  private ThemesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel")
    public abstract ViewModel binds(ThemesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay character-for-character equal to the StringKey on binds, so that
      // the set entry and the map key name the same view model.
      return "com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel";
    }
  }
}
