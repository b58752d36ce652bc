/*
 * Dagger factory for MeditationCategoriesViewModel, which is built from a CategoryRepository and a
 * UserRepository. The constructor stores one provider per dependency. get reads both providers and
 * forwards the results to newInstance, which calls the view model constructor. create is the
 * static entry point, and each call returns a new factory around the given providers.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeditationCategoriesViewModel_Factory implements Factory<MeditationCategoriesViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MeditationCategoriesViewModel_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MeditationCategoriesViewModel get() {
    // Providers are read on every get rather than once, so whether repeated calls share repository
    // instances depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MeditationCategoriesViewModel_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MeditationCategoriesViewModel_Factory(repositoryProvider, userRepositoryProvider);
  }

  public static MeditationCategoriesViewModel newInstance(CategoryRepository repository,
      UserRepository userRepository) {
    // Arguments go to the constructor in the same order as the providers: category repository
    // first, then user repository.
    return new MeditationCategoriesViewModel(repository, userRepository);
  }
}
