/*
 * Builds LessonPresentationDownloadWorker instances from the per-run Context and WorkerParameters
 * plus a FileService and LessonDao held as providers. get resolves both providers and delegates to
 * newInstance, which invokes the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.LessonDao;
import com.jalnevia.mindpower.core.network.service.FileService;

import javax.inject.Provider;

public final class LessonPresentationDownloadWorker_Factory {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  public LessonPresentationDownloadWorker_Factory(Provider<FileService> fileServiceProvider,
      Provider<LessonDao> lessonDaoProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.lessonDaoProvider = lessonDaoProvider;
  }

  /**
   * Resolves the FileService before the LessonDao on every call, and a new worker is made each
   * time.
   */
  public LessonPresentationDownloadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, fileServiceProvider.get(), lessonDaoProvider.get());
  }

  public static LessonPresentationDownloadWorker_Factory create(
      Provider<FileService> fileServiceProvider, Provider<LessonDao> lessonDaoProvider) {
    return new LessonPresentationDownloadWorker_Factory(fileServiceProvider, lessonDaoProvider);
  }

  /**
   * Argument order here, service before DAO, must track the worker's constructor signature.
   */
  public static LessonPresentationDownloadWorker newInstance(Context context,
      WorkerParameters workerParameters, FileService fileService, LessonDao lessonDao) {
    return new LessonPresentationDownloadWorker(context, workerParameters, fileService, lessonDao);
  }
}
