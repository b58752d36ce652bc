/*
 * Builds SecondRegistrationViewModel objects for Dagger from one AuthRepository provider. Each get
 * call asks the provider for a value once and passes it to newInstance, which only calls the
 * constructor.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import com.jalnevia.mindpower.core.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondRegistrationViewModel_Factory implements Factory<SecondRegistrationViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  public SecondRegistrationViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecondRegistrationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each call returns a new factory. newInstance below skips the provider for callers that already
   * hold a repository.
   */
  public static SecondRegistrationViewModel_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new SecondRegistrationViewModel_Factory(repositoryProvider);
  }

  public static SecondRegistrationViewModel newInstance(AuthRepository repository) {
    return new SecondRegistrationViewModel(repository);
  }
}
