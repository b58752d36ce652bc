/*
 * Wraps KeyModule.provide in a Dagger Factory of String. create() hands out one lazily built
 * shared instance.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provider method returns null, so a null key can never enter the set.
    return Preconditions.checkNotNullFromProvides(MoodDetailViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM builds INSTANCE on the first create() call. Class initialization makes that single
  // construction thread safe.
  private static final class InstanceHolder {
    private static final MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoodDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
