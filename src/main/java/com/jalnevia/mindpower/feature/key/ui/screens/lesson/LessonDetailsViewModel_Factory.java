/*
 * Builds LessonDetailsViewModel instances from providers of a lesson repository, a video
 * repository and a media service connection. get() resolves all three on each call and hands them
 * to newInstance, and create() wraps the same providers in a new factory.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson;

import com.jalnevia.mindpower.core.data.repository.LessonRepository;
import com.jalnevia.mindpower.core.data.repository.VideoRepository;
import com.jalnevia.mindpower.core.media.MediaServiceConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonDetailsViewModel_Factory implements Factory<LessonDetailsViewModel> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public LessonDetailsViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public LessonDetailsViewModel get() {
    // Each call asks the providers afresh, so whether instances are shared is decided by how the
    // providers are scoped; the arguments follow the constructor's order.
    return newInstance(lessonRepositoryProvider.get(), videoRepositoryProvider.get(), mediaServiceConnectionProvider.get());
  }

  public static LessonDetailsViewModel_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new LessonDetailsViewModel_Factory(lessonRepositoryProvider, videoRepositoryProvider, mediaServiceConnectionProvider);
  }

  /**
   * Holds the only constructor call, letting code that already has the dependencies skip the
   * providers entirely.
   */
  public static LessonDetailsViewModel newInstance(LessonRepository lessonRepository,
      VideoRepository videoRepository, MediaServiceConnection mediaServiceConnection) {
    return new LessonDetailsViewModel(lessonRepository, videoRepository, mediaServiceConnection);
  }
}
