/*
 * Builds RemindersViewModel objects for dependency injection. The constructor stores a repository
 * provider and an Application provider, and each get() asks both providers for a value and passes
 * them to newInstance, which calls the view model constructor. The static create method is how
 * callers obtain a factory wired to those providers.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders;

import android.app.Application;

import com.jalnevia.mindpower.core.data.repository.RemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindersViewModel_Factory implements Factory<RemindersViewModel> {
  private final Provider<RemindersRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public RemindersViewModel_Factory(Provider<RemindersRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RemindersViewModel get() {
    // The providers are queried on every call and nothing is kept here, so whether the repository
    // is shared between view models depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static RemindersViewModel_Factory create(
      Provider<RemindersRepository> repositoryProvider, Provider<Application> appProvider) {
    return new RemindersViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Static so that callers already holding both dependencies can build the view model without
   * going through providers.
   */
  public static RemindersViewModel newInstance(RemindersRepository repository, Application app) {
    return new RemindersViewModel(repository, app);
  }
}
