/*
 * Builds CalibrationViewModel objects for the injector. get() asks the stored provider for a
 * CalibrationRepository and passes it to newInstance, which runs the constructor. create wraps a
 * provider in a new factory.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.calibration;

import com.jalnevia.mindpower.core.data.repository.CalibrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalibrationViewModel_Factory implements Factory<CalibrationViewModel> {
  private final Provider<CalibrationRepository> repositoryProvider;

  public CalibrationViewModel_Factory(Provider<CalibrationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalibrationViewModel get() {
    // Each call asks the provider again and builds a fresh view model.
    return newInstance(repositoryProvider.get());
  }

  public static CalibrationViewModel_Factory create(
      Provider<CalibrationRepository> repositoryProvider) {
    return new CalibrationViewModel_Factory(repositoryProvider);
  }

  public static CalibrationViewModel newInstance(CalibrationRepository repository) {
    return new CalibrationViewModel(repository);
  }
}
