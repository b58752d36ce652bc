/*
 * Registers ProfileViewModel with Dagger under its fully qualified class name. BindsModule maps
 * that name to the view model in the ViewModel map, and KeyModule puts the same name into a string
 * set.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds so that the set entry and the map entry
      // refer to one view model.
      return "com.jalnevia.mindpower.feature.profile.ui.screens.profile.ProfileViewModel";
    }
  }
}
