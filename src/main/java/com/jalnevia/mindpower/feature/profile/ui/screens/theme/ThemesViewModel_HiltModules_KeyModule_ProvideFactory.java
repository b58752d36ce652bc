/*
 * Supplies the ThemesViewModel key string through one shared factory object. Its get and its
 * static provide both call KeyModule.provide and reject a null result.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThemesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the single instance until create first touches it. JVM
     * class initialization makes sure that happens only once.
     */
    private static final ThemesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
