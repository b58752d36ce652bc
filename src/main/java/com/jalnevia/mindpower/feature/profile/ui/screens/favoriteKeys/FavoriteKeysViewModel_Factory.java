/*
 * Builds FavoriteKeysViewModel objects for the injector from three providers: AudioRepository,
 * KeyRepository and UserRepository. get() resolves all three on each call and passes them to
 * newInstance, which calls the constructor. create wraps three providers in a new factory, and
 * newInstance also serves callers that already hold the repositories.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys;

import com.jalnevia.mindpower.core.data.repository.AudioRepository;
import com.jalnevia.mindpower.core.data.repository.KeyRepository;
import com.jalnevia.mindpower.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteKeysViewModel_Factory implements Factory<FavoriteKeysViewModel> {
  /**
   * Supplies the AudioRepository, which the view model receives as its first constructor argument,
   * named repository.
   */
  private final Provider<AudioRepository> repositoryProvider;

  private final Provider<KeyRepository> keyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FavoriteKeysViewModel_Factory(Provider<AudioRepository> repositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.keyRepositoryProvider = keyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FavoriteKeysViewModel get() {
    // Argument order must follow the constructor: audio, then key, then user repository.
    return newInstance(repositoryProvider.get(), keyRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FavoriteKeysViewModel_Factory create(
      Provider<AudioRepository> repositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FavoriteKeysViewModel_Factory(repositoryProvider, keyRepositoryProvider, userRepositoryProvider);
  }

  public static FavoriteKeysViewModel newInstance(AudioRepository repository,
      KeyRepository keyRepository, UserRepository userRepository) {
    return new FavoriteKeysViewModel(repository, keyRepository, userRepository);
  }
}
