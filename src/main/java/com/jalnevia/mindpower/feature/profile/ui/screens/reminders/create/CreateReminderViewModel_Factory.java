/*
 * Builds CreateReminderViewModel objects from a RemindersRepository and the Application. The two
 * providers are captured at construction, and get() resolves them on each call before handing both
 * to newInstance. The static create method is the usual way to obtain a factory bound to
 * particular providers.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create;

import android.app.Application;

import com.jalnevia.mindpower.core.data.repository.RemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateReminderViewModel_Factory implements Factory<CreateReminderViewModel> {
  private final Provider<RemindersRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public CreateReminderViewModel_Factory(Provider<RemindersRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CreateReminderViewModel get() {
    // Each call asks both providers anew, so this factory holds no view model and any sharing of
    // the repository comes from the provider's scope.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static CreateReminderViewModel_Factory create(
      Provider<RemindersRepository> repositoryProvider, Provider<Application> appProvider) {
    return new CreateReminderViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Calls the constructor directly, which lets code that already has both dependencies skip the
   * providers.
   */
  public static CreateReminderViewModel newInstance(RemindersRepository repository,
      Application app) {
    return new CreateReminderViewModel(repository, app);
  }
}
