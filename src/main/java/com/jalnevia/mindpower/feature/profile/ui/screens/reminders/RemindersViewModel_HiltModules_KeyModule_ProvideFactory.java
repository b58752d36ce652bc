/*
 * Supplies KeyModule's class-name string to Dagger as a Factory<String>. Both get and provide
 * delegate to KeyModule.provide, and checkNotNullFromProvides rejects a null result. create
 * returns one shared, stateless instance.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemindersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RemindersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested class is loaded only on the first create call, so JVM class initialization builds
   * the singleton lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final RemindersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemindersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
