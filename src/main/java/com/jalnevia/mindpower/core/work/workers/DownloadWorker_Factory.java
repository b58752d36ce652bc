/*
 * Builds DownloadWorker instances by pairing the per-run Context and WorkerParameters with an
 * AudioDao, LessonAudioDao and FileService drawn from providers. get asks each provider on every
 * call, then hands everything to newInstance, which runs the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.AudioDao;
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao;
import com.jalnevia.mindpower.core.network.service.FileService;

import javax.inject.Provider;

public final class DownloadWorker_Factory {
  private final Provider<AudioDao> audioDaoProvider;

  private final Provider<LessonAudioDao> lessonAudioDaoProvider;

  private final Provider<FileService> fileServiceProvider;

  public DownloadWorker_Factory(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider,
      Provider<FileService> fileServiceProvider) {
    this.audioDaoProvider = audioDaoProvider;
    this.lessonAudioDaoProvider = lessonAudioDaoProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  /**
   * Calls each provider once per new worker, so whether two workers share a dependency is decided
   * by the providers, not by this factory.
   */
  public DownloadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, audioDaoProvider.get(), lessonAudioDaoProvider.get(), fileServiceProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<AudioDao> audioDaoProvider,
      Provider<LessonAudioDao> lessonAudioDaoProvider,
      Provider<FileService> fileServiceProvider) {
    return new DownloadWorker_Factory(audioDaoProvider, lessonAudioDaoProvider, fileServiceProvider);
  }

  /**
   * Static path used by get, and usable by a caller that already holds the three dependencies; its
   * argument order must match the DownloadWorker constructor.
   */
  public static DownloadWorker newInstance(Context context, WorkerParameters workerParams,
      AudioDao audioDao, LessonAudioDao lessonAudioDao, FileService fileService) {
    return new DownloadWorker(context, workerParams, audioDao, lessonAudioDao, fileService);
  }
}
