/*
 * Builds BookDownloadWorker instances by combining the Context and WorkerParameters passed in at
 * creation with a FileService and BookDao pulled from injected providers. create builds the
 * factory once, get is called per worker, and newInstance is the plain constructor call that get
 * relies on.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.BookDao;
import com.jalnevia.mindpower.core.network.service.FileService;

import javax.inject.Provider;

public final class BookDownloadWorker_Factory {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<BookDao> bookDaoProvider;

  public BookDownloadWorker_Factory(Provider<FileService> fileServiceProvider,
      Provider<BookDao> bookDaoProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  public BookDownloadWorker get(Context context, WorkerParameters workerParams) {
    // The providers are read on every call, so whether workers share one FileService or BookDao is
    // decided by how those providers are scoped.
    return newInstance(context, workerParams, fileServiceProvider.get(), bookDaoProvider.get());
  }

  public static BookDownloadWorker_Factory create(Provider<FileService> fileServiceProvider,
      Provider<BookDao> bookDaoProvider) {
    return new BookDownloadWorker_Factory(fileServiceProvider, bookDaoProvider);
  }

  public static BookDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      FileService fileService, BookDao bookDao) {
    return new BookDownloadWorker(context, workerParams, fileService, bookDao);
  }
}
