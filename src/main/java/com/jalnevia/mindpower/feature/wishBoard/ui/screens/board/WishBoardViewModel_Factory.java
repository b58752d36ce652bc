/*
 * Builds WishBoardViewModel instances. create stores a repository provider and a work-helper
 * provider. Each get draws one value from each provider and passes both to newInstance, which
 * calls the constructor. No result is kept, so repeated get calls return separate view models.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board;

import com.jalnevia.mindpower.core.data.repository.WishBoardRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishBoardViewModel_Factory implements Factory<WishBoardViewModel> {
  private final Provider<WishBoardRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public WishBoardViewModel_Factory(Provider<WishBoardRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public WishBoardViewModel get() {
    // The repository provider is queried before the work-helper provider because arguments are
    // evaluated left to right.
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static WishBoardViewModel_Factory create(
      Provider<WishBoardRepository> repositoryProvider, Provider<WorkHelper> workHelperProvider) {
    return new WishBoardViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  public static WishBoardViewModel newInstance(WishBoardRepository repository,
      WorkHelper workHelper) {
    return new WishBoardViewModel(repository, workHelper);
  }
}
