package com.jalnevia.mindpower.feature.book.ui.screens.category;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CategoryViewModel from a CategoryRepository provider. Each get() asks the provider
 * again, so sharing of the repository depends on its own binding.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CategoryViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(categoryRepositoryProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CategoryViewModel_Factory(categoryRepositoryProvider);
  }

  // Builds the ViewModel directly from an existing repository, without going through a provider.
  public static CategoryViewModel newInstance(CategoryRepository categoryRepository) {
    return new CategoryViewModel(categoryRepository);
  }
}
