/*
 * Wraps KeyModule.provide in a Dagger Factory of String. Every create() call returns one shared
 * instance.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so no null can reach the key set.
    return Preconditions.checkNotNullFromProvides(MeditationsListViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class builds INSTANCE only when create() first touches it, and the JVM's
  // class-initialization rules make that step thread safe.
  private static final class InstanceHolder {
    private static final MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeditationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
