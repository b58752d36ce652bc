/*
 * Builds a WishDetailViewModel from a WishBoardRepository and a WorkHelper, each taken from its
 * own Provider. get() reads both providers and passes the values to newInstance, which calls the
 * constructor, so each get() makes a new view model. create() only wraps the two providers and
 * builds nothing yet.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail;

import com.jalnevia.mindpower.core.data.repository.WishBoardRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishDetailViewModel_Factory implements Factory<WishDetailViewModel> {
  private final Provider<WishBoardRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public WishDetailViewModel_Factory(Provider<WishBoardRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public WishDetailViewModel get() {
    // Arguments are fetched in constructor order, repository first and then work helper, and
    // nothing is cached between calls.
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static WishDetailViewModel_Factory create(
      Provider<WishBoardRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new WishDetailViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  public static WishDetailViewModel newInstance(WishBoardRepository repository,
      WorkHelper workHelper) {
    return new WishDetailViewModel(repository, workHelper);
  }
}
