/*
 * Makes CreateReminderListViewModel available to Hilt. BindsModule maps the view model's fully
 * qualified class name to the injected instance, typed as ViewModel. KeyModule adds the same name
 * to a string set. Because both use one string, looking up a name from the set yields this
 * binding.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateReminderListViewModel_HiltModules {
  private CreateReminderListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the literal class name. Renaming or moving the class without updating it, and
     * the matching string below, leaves the two out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel")
    public abstract ViewModel binds(CreateReminderListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList.CreateReminderListViewModel";
    }
  }
}
