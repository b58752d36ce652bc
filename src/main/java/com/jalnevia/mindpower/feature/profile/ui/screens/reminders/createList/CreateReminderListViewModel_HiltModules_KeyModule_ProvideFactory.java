/*
 * Serves the CreateReminderListViewModel key string as a Factory<String>. get forwards to the
 * static provide. provide calls KeyModule.provide and passes the result through
 * checkNotNullFromProvides, which rejects null. create hands out one shared instance, since the
 * factory holds no state.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateReminderListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance; the JVM creates it when this class is first touched, which is on
   * the first create call.
   */
  private static final class InstanceHolder {
    private static final CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateReminderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
