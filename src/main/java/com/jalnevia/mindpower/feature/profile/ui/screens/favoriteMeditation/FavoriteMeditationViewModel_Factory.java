/*
 * Builds FavoriteMeditationViewModel objects for the injector from a MeditationRepository provider
 * and a WorkHelper provider. get() resolves both on every call and passes them to newInstance,
 * which calls the constructor. create wraps the two providers in a new factory.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation;

import com.jalnevia.mindpower.core.data.repository.MeditationRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteMeditationViewModel_Factory implements Factory<FavoriteMeditationViewModel> {
  private final Provider<MeditationRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public FavoriteMeditationViewModel_Factory(Provider<MeditationRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public FavoriteMeditationViewModel get() {
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static FavoriteMeditationViewModel_Factory create(
      Provider<MeditationRepository> repositoryProvider, Provider<WorkHelper> workHelperProvider) {
    return new FavoriteMeditationViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand; the arguments go to the
   * constructor in the same order.
   */
  public static FavoriteMeditationViewModel newInstance(MeditationRepository repository,
      WorkHelper workHelper) {
    return new FavoriteMeditationViewModel(repository, workHelper);
  }
}
