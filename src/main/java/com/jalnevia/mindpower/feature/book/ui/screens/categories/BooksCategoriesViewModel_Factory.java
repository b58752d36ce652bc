/*
 * Builds BooksCategoriesViewModel for Dagger from a single CategoryRepository provider. create
 * stores the provider, get resolves it and delegates to newInstance, and newInstance simply calls
 * the constructor.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BooksCategoriesViewModel_Factory implements Factory<BooksCategoriesViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public BooksCategoriesViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  // A new ViewModel is built on every get, while the repository passed in may be shared, depending
  // on how its provider is scoped.
  @Override
  public BooksCategoriesViewModel get() {
    return newInstance(categoryRepositoryProvider.get());
  }

  public static BooksCategoriesViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new BooksCategoriesViewModel_Factory(categoryRepositoryProvider);
  }

  public static BooksCategoriesViewModel newInstance(CategoryRepository categoryRepository) {
    return new BooksCategoriesViewModel(categoryRepository);
  }
}
