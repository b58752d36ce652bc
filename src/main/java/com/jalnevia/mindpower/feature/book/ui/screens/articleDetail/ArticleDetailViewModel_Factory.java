/*
 * Builds an ArticleDetailViewModel from an ArticleRepository provider. get resolves the provider
 * on each call and passes the result to newInstance, the only place here that calls the view model
 * constructor.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail;

import com.jalnevia.mindpower.core.data.repository.ArticleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<ArticleRepository> repositoryProvider;

  public ArticleDetailViewModel_Factory(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<ArticleRepository> repositoryProvider) {
    return new ArticleDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider.
   */
  public static ArticleDetailViewModel newInstance(ArticleRepository repository) {
    return new ArticleDetailViewModel(repository);
  }
}
