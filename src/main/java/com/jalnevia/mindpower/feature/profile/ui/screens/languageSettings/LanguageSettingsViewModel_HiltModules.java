/*
 * Adds LanguageSettingsViewModel to Dagger's ViewModel map under its fully qualified class name
 * through BindsModule. KeyModule contributes the same name to a string set, and neither module can
 * be instantiated.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageSettingsViewModel_HiltModules {
  private LanguageSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel")
    public abstract ViewModel binds(LanguageSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character. Otherwise the name in the set
      // has no map entry.
      return "com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel";
    }
  }
}
