/*
 * Builds MoodDetailViewModel objects for Dagger from three Providers: a MoodRepository, a
 * MediaServiceConnection and a WorkHelper. get() resolves all three and hands them to newInstance,
 * which calls the view model's constructor. create() wraps providers supplied from outside without
 * resolving them, so nothing is built until get() runs.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail;

import com.jalnevia.mindpower.core.data.repository.MoodRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoodDetailViewModel_Factory implements Factory<MoodDetailViewModel> {
  // Each field stays a Provider rather than a resolved value, so each dependency is looked up
  // again for every view model.
  private final Provider<MoodRepository> repositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public MoodDetailViewModel_Factory(Provider<MoodRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public MoodDetailViewModel get() {
    // The providers are read left to right, matching the constructor's parameter order. If a
    // dependency's provider throws, no view model is made.
    return newInstance(repositoryProvider.get(), mediaServiceConnectionProvider.get(), workHelperProvider.get());
  }

  public static MoodDetailViewModel_Factory create(Provider<MoodRepository> repositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new MoodDetailViewModel_Factory(repositoryProvider, mediaServiceConnectionProvider, workHelperProvider);
  }

  // Builds the view model directly from instances already in hand. Any change to the constructor's
  // parameters must be made here and in get() as well.
  public static MoodDetailViewModel newInstance(MoodRepository repository,
      MediaServiceConnection mediaServiceConnection, WorkHelper workHelper) {
    return new MoodDetailViewModel(repository, mediaServiceConnection, workHelper);
  }
}
