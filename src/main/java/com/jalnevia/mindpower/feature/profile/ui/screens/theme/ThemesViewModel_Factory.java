/*
 * Builds ThemesViewModel instances for the dependency graph. create wraps three providers in a
 * factory. Each get call takes one value from every provider and hands them to newInstance, which
 * calls the constructor. Nothing is cached here, so every get returns a new view model.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme;

import com.jalnevia.mindpower.core.data.repository.ThemeRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesViewModel_Factory implements Factory<ThemesViewModel> {
  private final Provider<ThemeRepository> repositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public ThemesViewModel_Factory(Provider<ThemeRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public ThemesViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked first, then the
    // media connection, then the work helper. Whether these are shared objects depends on how each
    // provider is scoped.
    return newInstance(repositoryProvider.get(), mediaServiceConnectionProvider.get(), workHelperProvider.get());
  }

  public static ThemesViewModel_Factory create(
      Provider<ThemeRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new ThemesViewModel_Factory(repositoryProvider, mediaServiceConnectionProvider, workHelperProvider);
  }

  public static ThemesViewModel newInstance(ThemeRepository repository,
      MediaServiceConnection mediaServiceConnection, WorkHelper workHelper) {
    return new ThemesViewModel(repository, mediaServiceConnection, workHelper);
  }
}
