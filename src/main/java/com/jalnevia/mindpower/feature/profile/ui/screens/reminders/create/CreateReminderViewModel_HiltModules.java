/*
 * Declares the Hilt wiring for CreateReminderViewModel. BindsModule contributes the view model to
 * a String-keyed map of ViewModel. KeyModule contributes the identical fully qualified class name
 * to a set of keys. The two strings match, so the key set and the map refer to the same entry.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateReminderViewModel_HiltModules {
  private CreateReminderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel")
    public abstract ViewModel binds(CreateReminderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel";
    }
  }
}
