/*
 * Provides ReminderEditorViewModel's key string to Dagger as a Factory<String>. Both get and
 * provide go through KeyModule.provide, and checkNotNullFromProvides rejects null. create returns
 * a single shared instance, because the factory has no fields.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReminderEditorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded on the first create call, so the JVM builds the singleton lazily and only
   * once across threads.
   */
  private static final class InstanceHolder {
    private static final ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
