/*
 * Builds PlayerViewModel instances for dependency injection: the constructor stores one provider
 * per dependency, and get() pulls a value from each provider on every call, then passes them to
 * newInstance, which calls the view-model constructor. create() is a static shortcut for the
 * constructor, while newInstance lets callers that already hold the five dependencies skip the
 * providers.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player;

import com.jalnevia.mindpower.core.data.repository.AudioRepository;
import com.jalnevia.mindpower.core.data.repository.MeditationRepository;
import com.jalnevia.mindpower.core.data.repository.MoodRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;
import com.jalnevia.mindpower.core.work.WorkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<MeditationRepository> meditationRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaConnectionProvider;

  private final Provider<WorkHelper> workHelperProvider;

  /**
   * Keeps providers rather than values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  public PlayerViewModel_Factory(Provider<AudioRepository> audioRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<MediaServiceConnection> mediaConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.meditationRepositoryProvider = meditationRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.mediaConnectionProvider = mediaConnectionProvider;
    this.workHelperProvider = workHelperProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Arguments follow the PlayerViewModel constructor's parameter order; nothing is cached here,
    // so each call yields a new view model, and whether the dependencies inside it are shared
    // depends on how each provider's binding is scoped.
    return newInstance(audioRepositoryProvider.get(), meditationRepositoryProvider.get(), moodRepositoryProvider.get(), mediaConnectionProvider.get(), workHelperProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<MediaServiceConnection> mediaConnectionProvider,
      Provider<WorkHelper> workHelperProvider) {
    return new PlayerViewModel_Factory(audioRepositoryProvider, meditationRepositoryProvider, moodRepositoryProvider, mediaConnectionProvider, workHelperProvider);
  }

  public static PlayerViewModel newInstance(AudioRepository audioRepository,
      MeditationRepository meditationRepository, MoodRepository moodRepository,
      MediaServiceConnection mediaConnection, WorkHelper workHelper) {
    return new PlayerViewModel(audioRepository, meditationRepository, moodRepository, mediaConnection, workHelper);
  }
}
