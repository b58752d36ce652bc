/*
 * Builds FavoriteBooksViewModel objects for the injector from one ArticleRepository provider and
 * one BookRepository provider. get() resolves both and passes them to newInstance, which calls the
 * constructor. create wraps two providers in a new factory, and newInstance also lets callers that
 * already hold both repositories build the view model directly.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks;

import com.jalnevia.mindpower.core.data.repository.ArticleRepository;
import com.jalnevia.mindpower.core.data.repository.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteBooksViewModel_Factory implements Factory<FavoriteBooksViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public FavoriteBooksViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public FavoriteBooksViewModel get() {
    // Both providers are asked on every call, article repository first, which matches the
    // constructor's parameter order.
    return newInstance(articleRepositoryProvider.get(), bookRepositoryProvider.get());
  }

  public static FavoriteBooksViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new FavoriteBooksViewModel_Factory(articleRepositoryProvider, bookRepositoryProvider);
  }

  public static FavoriteBooksViewModel newInstance(ArticleRepository articleRepository,
      BookRepository bookRepository) {
    return new FavoriteBooksViewModel(articleRepository, bookRepository);
  }
}
