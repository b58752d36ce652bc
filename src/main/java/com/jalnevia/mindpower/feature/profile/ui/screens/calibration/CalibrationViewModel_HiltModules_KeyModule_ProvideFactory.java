package com.jalnevia.mindpower.feature.profile.ui.screens.calibration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalibrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalibrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(CalibrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final CalibrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalibrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
