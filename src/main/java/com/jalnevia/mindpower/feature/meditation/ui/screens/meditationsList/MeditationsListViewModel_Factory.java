/*
 * Builds MeditationsListViewModel objects for Dagger from a held CategoryRepository Provider. The
 * Provider is passed in through the constructor or through create(). newInstance does the
 * construction, so code that already has a repository can skip the provider.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeditationsListViewModel_Factory implements Factory<MeditationsListViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public MeditationsListViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public MeditationsListViewModel get() {
    // A new view model is made on every call. The repository is read from the provider at that
    // moment, so the provider's binding scope decides whether view models share one repository.
    return newInstance(categoryRepositoryProvider.get());
  }

  public static MeditationsListViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new MeditationsListViewModel_Factory(categoryRepositoryProvider);
  }

  public static MeditationsListViewModel newInstance(CategoryRepository categoryRepository) {
    return new MeditationsListViewModel(categoryRepository);
  }
}
