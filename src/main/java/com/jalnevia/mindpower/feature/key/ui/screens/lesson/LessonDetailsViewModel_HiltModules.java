/*
 * Registers LessonDetailsViewModel twice through Dagger multibindings: once as a ViewModel map
 * entry keyed by its fully qualified class name, and once as that name in a string set.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LessonDetailsViewModel_HiltModules {
  private LessonDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string returned by KeyModule.provide, so the set entry and
     * the map entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel")
    public abstract ViewModel binds(LessonDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel";
    }
  }
}
