/*
 * Builds MoodsListViewModel objects for Dagger from a held CategoryRepository Provider. Each get()
 * call resolves the repository and passes it to newInstance. create() and newInstance are static
 * shortcuts for making the factory and the view model.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.moods;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoodsListViewModel_Factory implements Factory<MoodsListViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public MoodsListViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public MoodsListViewModel get() {
    // Makes a new view model on every call. Whether view models share one repository depends on
    // how the provider's binding is scoped.
    return newInstance(categoryRepositoryProvider.get());
  }

  public static MoodsListViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new MoodsListViewModel_Factory(categoryRepositoryProvider);
  }

  // Takes a repository already in hand, skipping the Provider.
  public static MoodsListViewModel newInstance(CategoryRepository categoryRepository) {
    return new MoodsListViewModel(categoryRepository);
  }
}
