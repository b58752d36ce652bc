/*
 * Supplies the LessonDetailsViewModel name string from KeyModule as a Factory, reusing one shared
 * instance.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Keeps no state and delegates to the static provide().
    return provide();
  }

  public static LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LessonDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, which builds the single instance
   * once.
   */
  private static final class InstanceHolder {
    private static final LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
