/*
 * Builds DownloadThemeWorker instances from the Context and WorkerParameters given at creation
 * plus a ThemeDao and FileService read from injected providers. create makes the factory once, get
 * runs for each worker, and newInstance holds the constructor call.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.ThemeDao;
import com.jalnevia.mindpower.core.network.service.FileService;

import javax.inject.Provider;

public final class DownloadThemeWorker_Factory {
  private final Provider<ThemeDao> daoProvider;

  private final Provider<FileService> fileServiceProvider;

  public DownloadThemeWorker_Factory(Provider<ThemeDao> daoProvider,
      Provider<FileService> fileServiceProvider) {
    this.daoProvider = daoProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public DownloadThemeWorker get(Context context, WorkerParameters workerParams) {
    // Both providers are read on every call. The DAO is passed before the file service, the
    // reverse of the book worker's order, because it follows this worker's constructor.
    return newInstance(context, workerParams, daoProvider.get(), fileServiceProvider.get());
  }

  public static DownloadThemeWorker_Factory create(Provider<ThemeDao> daoProvider,
      Provider<FileService> fileServiceProvider) {
    return new DownloadThemeWorker_Factory(daoProvider, fileServiceProvider);
  }

  public static DownloadThemeWorker newInstance(Context context, WorkerParameters workerParams,
      ThemeDao dao, FileService fileService) {
    return new DownloadThemeWorker(context, workerParams, dao, fileService);
  }
}
