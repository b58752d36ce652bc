/*
 * Builds FirstRegistrationViewModel objects for Dagger from two providers, one for AuthRepository
 * and one for StringResourceProvider. Each get call asks both providers for a value once and
 * passes them in the constructor's order through newInstance.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration;

import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProvider;
import com.jalnevia.mindpower.core.data.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstRegistrationViewModel_Factory implements Factory<FirstRegistrationViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Keeps the providers unresolved, so the repository and string resources are only requested when
   * get is called.
   */
  public FirstRegistrationViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public FirstRegistrationViewModel get() {
    return newInstance(repositoryProvider.get(), stringResourceProvider.get());
  }

  /**
   * Each create call returns a new factory around the same two providers. The factory keeps no
   * other state.
   */
  public static FirstRegistrationViewModel_Factory create(
      Provider<AuthRepository> repositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new FirstRegistrationViewModel_Factory(repositoryProvider, stringResourceProvider);
  }

  /**
   * Lets code that already has both dependencies build the view model without providers; the
   * argument order must match the constructor.
   */
  public static FirstRegistrationViewModel newInstance(AuthRepository repository,
      StringResourceProvider stringResourceProvider) {
    return new FirstRegistrationViewModel(repository, stringResourceProvider);
  }
}
