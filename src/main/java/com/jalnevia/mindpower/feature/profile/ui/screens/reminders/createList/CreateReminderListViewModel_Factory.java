/*
 * Creates CreateReminderListViewModel objects. Unlike the other reminder factories, it needs only
 * a RemindersRepository and no Application. The provider is stored once, and each get() resolves
 * it and passes the result to newInstance.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList;

import com.jalnevia.mindpower.core.data.repository.RemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateReminderListViewModel_Factory implements Factory<CreateReminderListViewModel> {
  private final Provider<RemindersRepository> repositoryProvider;

  public CreateReminderListViewModel_Factory(Provider<RemindersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateReminderListViewModel get() {
    // The provider is read again on every call, so every get() builds a new view model while the
    // repository's identity depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static CreateReminderListViewModel_Factory create(
      Provider<RemindersRepository> repositoryProvider) {
    return new CreateReminderListViewModel_Factory(repositoryProvider);
  }

  public static CreateReminderListViewModel newInstance(RemindersRepository repository) {
    return new CreateReminderListViewModel(repository);
  }
}
