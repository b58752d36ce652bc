/*
 * Creates WishCreateViewModel objects from two providers, a board repository and a work helper.
 * create captures the providers, and each get call asks both of them for a value and feeds the
 * values to newInstance. Since nothing is stored, every get produces a fresh view model.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create;

import com.jalnevia.mindpower.core.data.repository.WishBoardRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishCreateViewModel_Factory implements Factory<WishCreateViewModel> {
  private final Provider<WishBoardRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public WishCreateViewModel_Factory(Provider<WishBoardRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public WishCreateViewModel get() {
    // The repository is obtained first and the work helper second, following Java's left-to-right
    // argument order. Whether the same objects come back each time depends on the providers'
    // scoping.
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static WishCreateViewModel_Factory create(
      Provider<WishBoardRepository> repositoryProvider, Provider<WorkHelper> workHelperProvider) {
    return new WishCreateViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  public static WishCreateViewModel newInstance(WishBoardRepository repository,
      WorkHelper workHelper) {
    return new WishCreateViewModel(repository, workHelper);
  }
}
