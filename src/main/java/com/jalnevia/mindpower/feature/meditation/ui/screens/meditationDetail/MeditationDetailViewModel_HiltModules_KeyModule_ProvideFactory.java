/*
 * Dagger Factory of String for the MeditationDetailViewModel key. get and the static provide
 * return KeyModule's class name after a non-null check, and create returns one lazily built shared
 * instance.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if KeyModule.provide returns null, so this never
    // hands back null.
    return Preconditions.checkNotNullFromProvides(MeditationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeditationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
