/*
 * Builds ReminderEditorViewModel objects from a RemindersRepository and the Application. The
 * constructor keeps both providers, and get() resolves each one per call and forwards them to
 * newInstance, which runs the view model constructor. The static create method gives callers a
 * factory tied to the providers they pass in.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor;

import android.app.Application;

import com.jalnevia.mindpower.core.data.repository.RemindersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderEditorViewModel_Factory implements Factory<ReminderEditorViewModel> {
  private final Provider<RemindersRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public ReminderEditorViewModel_Factory(Provider<RemindersRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ReminderEditorViewModel get() {
    // No instance is cached, so every get() produces a new editor view model, while reuse of the
    // repository is up to its provider.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static ReminderEditorViewModel_Factory create(
      Provider<RemindersRepository> repositoryProvider, Provider<Application> appProvider) {
    return new ReminderEditorViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Direct constructor call, usable when the repository and Application are already at hand.
   */
  public static ReminderEditorViewModel newInstance(RemindersRepository repository, Application app) {
    return new ReminderEditorViewModel(repository, app);
  }
}
