/*
 * Registers MoodDetailViewModel with Dagger multibindings. BindsModule places it in a ViewModel
 * map under its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail;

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
public final class MoodDetailViewModel_HiltModules {
  private MoodDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel")
    public abstract ViewModel binds(MoodDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey in BindsModule exactly, because both collections use this
      // name as the key.
      return "com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailViewModel";
    }
  }
}
