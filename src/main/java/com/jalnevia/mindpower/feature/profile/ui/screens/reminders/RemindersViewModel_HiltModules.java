/*
 * Registers RemindersViewModel with Hilt through two Dagger modules. BindsModule puts the injected
 * view model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of keys, so a lookup by that name finds the binding.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemindersViewModel_HiltModules {
  private RemindersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel")
    public abstract ViewModel binds(RemindersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel";
    }
  }
}
