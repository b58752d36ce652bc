/*
 * Wraps KeyModule.provide in a Dagger Factory of String. Every create() call returns one shared,
 * lazily built instance.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, so no null can reach the set of keys.
    return Preconditions.checkNotNullFromProvides(MoodCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built when this holder class is first used, which happens on the first create()
  // call. Class initialization makes that step thread safe.
  private static final class InstanceHolder {
    private static final MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoodCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
