/*
 * Builds KeysViewModel instances for Dagger by holding one Provider for each of its five
 * constructor dependencies and resolving them only when an instance is requested. The injection
 * graph calls create once to wrap the providers, then calls get whenever a KeysViewModel is
 * needed. get asks every provider for a value and hands the values to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready-made dependencies, skipping the
 * providers.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.list;

import android.app.Application;

import com.jalnevia.mindpower.core.data.repository.KeyRepository;
import com.jalnevia.mindpower.core.data.repository.VideoRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeysViewModel_Factory implements Factory<KeysViewModel> {
  /**
   * Providers are stored rather than their values so that nothing is resolved until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<KeyRepository> keyRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  public KeysViewModel_Factory(Provider<Application> applicationProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.keyRepositoryProvider = keyRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public KeysViewModel get() {
    // Each call asks all five providers again and constructs a fresh KeysViewModel; the argument
    // order here must match the parameter order of newInstance.
    return newInstance(applicationProvider.get(), videoRepositoryProvider.get(), keyRepositoryProvider.get(), mediaServiceConnectionProvider.get(), workHelperProvider.get());
  }

  public static KeysViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new KeysViewModel_Factory(applicationProvider, videoRepositoryProvider, keyRepositoryProvider, mediaServiceConnectionProvider, workHelperProvider);
  }

  public static KeysViewModel newInstance(Application application,
      VideoRepository videoRepository, KeyRepository keyRepository,
      MediaServiceConnection mediaServiceConnection, WorkHelper workHelper) {
    return new KeysViewModel(application, videoRepository, keyRepository, mediaServiceConnection, workHelper);
  }
}
