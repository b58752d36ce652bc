/*
 * Builds KeyDetailsViewModel instances from four providers: key, video and user repositories plus
 * a media service connection. get() resolves each provider at call time and passes the results to
 * newInstance, which holds the single constructor call. create() is a static way to build the
 * factory from the same four providers.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details;

import com.jalnevia.mindpower.core.data.repository.KeyRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;
import com.jalnevia.mindpower.core.data.repository.VideoRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyDetailsViewModel_Factory implements Factory<KeyDetailsViewModel> {
  private final Provider<KeyRepository> keyRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public KeyDetailsViewModel_Factory(Provider<KeyRepository> keyRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.keyRepositoryProvider = keyRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public KeyDetailsViewModel get() {
    // Providers are read on every get() call, so whether repositories are shared between view
    // models depends on how each provider is scoped, not on this factory; the argument order must
    // match the constructor's.
    return newInstance(keyRepositoryProvider.get(), videoRepositoryProvider.get(), userRepositoryProvider.get(), mediaServiceConnectionProvider.get());
  }

  public static KeyDetailsViewModel_Factory create(
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new KeyDetailsViewModel_Factory(keyRepositoryProvider, videoRepositoryProvider, userRepositoryProvider, mediaServiceConnectionProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without going
   * through providers.
   */
  public static KeyDetailsViewModel newInstance(KeyRepository keyRepository,
      VideoRepository videoRepository, UserRepository userRepository,
      MediaServiceConnection mediaServiceConnection) {
    return new KeyDetailsViewModel(keyRepository, videoRepository, userRepository, mediaServiceConnection);
  }
}
