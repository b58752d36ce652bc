/*
 * Wraps KeyModule.provide as a Factory<String> for the key set of CreateReminderViewModel. Both
 * get and the static provide pass through checkNotNullFromProvides, which rejects a null string.
 * create always returns the same stateless instance.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateReminderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, giving a lazy singleton whose
   * creation the JVM makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
