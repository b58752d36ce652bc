/*
 * Builds LogOutViewModel objects for Dagger from a single AuthRepository provider. Each get call
 * asks the provider for a value once and hands it to newInstance, which just calls the
 * constructor.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.logout;

import com.jalnevia.mindpower.core.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutViewModel_Factory implements Factory<LogOutViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public LogOutViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LogOutViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory. Callers that already hold an AuthRepository can call
   * newInstance directly and skip the provider.
   */
  public static LogOutViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new LogOutViewModel_Factory(authRepositoryProvider);
  }

  public static LogOutViewModel newInstance(AuthRepository authRepository) {
    return new LogOutViewModel(authRepository);
  }
}
