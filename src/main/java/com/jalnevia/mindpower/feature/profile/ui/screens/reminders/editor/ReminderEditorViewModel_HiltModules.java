/*
 * Connects ReminderEditorViewModel to Hilt. BindsModule adds the injected view model to a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings, so the set entry and the map key identify the same binding.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReminderEditorViewModel_HiltModules {
  private ReminderEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method tells Dagger to use ReminderEditorViewModel's own injection as the
     * ViewModel value under this key; it needs no body.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel")
    public abstract ViewModel binds(ReminderEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel";
    }
  }
}
