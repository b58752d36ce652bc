/*
 * Builds HomeViewModel for Dagger from a CategoryRepository provider and a WorkHelper provider.
 * create stores both, get resolves them on each call and passes them to newInstance, which calls
 * the constructor directly.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.home;

import com.jalnevia.mindpower.core.data.repository.CategoryRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public HomeViewModel_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  // Each get resolves both providers, repository first, then WorkHelper, and returns a new
  // HomeViewModel; any sharing of those dependencies comes from their own provider scopes.
  @Override
  public HomeViewModel get() {
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<CategoryRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new HomeViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  // Usable without Dagger, for example in tests, by passing ready-made dependencies in constructor
  // order.
  public static HomeViewModel newInstance(CategoryRepository repository, WorkHelper workHelper) {
    return new HomeViewModel(repository, workHelper);
  }
}
