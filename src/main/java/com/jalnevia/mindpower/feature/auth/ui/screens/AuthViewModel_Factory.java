/*
 * Builds AuthViewModel objects for Dagger. Each get call asks both providers for a value once, for
 * one AuthRepository and one WorkHelper, and passes the pair to newInstance, which only runs the
 * constructor. Whether those values are fresh or shared depends on how the providers were bound.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens;

import com.jalnevia.mindpower.core.data.repository.AuthRepository;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<WorkHelper> workHelperProvider;

  /**
   * Only stores the providers, so nothing is built until get runs.
   */
  public AuthViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(repositoryProvider.get(), workHelperProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new AuthViewModel_Factory(repositoryProvider, workHelperProvider);
  }

  public static AuthViewModel newInstance(AuthRepository repository, WorkHelper workHelper) {
    return new AuthViewModel(repository, workHelper);
  }
}
