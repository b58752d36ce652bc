/*
 * Hilt registration for MeditationDetailViewModel. KeyModule adds its fully qualified class name
 * to a string set, and BindsModule binds the view model into a ViewModel map under that identical
 * name.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeditationDetailViewModel_HiltModules {
  private MeditationDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the KeyModule string exactly, so both bindings name the same view model
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailViewModel")
    public abstract ViewModel binds(MeditationDetailViewModel vm);
  }
}
