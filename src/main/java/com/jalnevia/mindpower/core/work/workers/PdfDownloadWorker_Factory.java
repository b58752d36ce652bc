/*
 * Builds PdfDownloadWorker instances by joining the per-run Context and WorkerParameters with a
 * FileService and PdfDao obtained from providers. get resolves them and calls newInstance, which
 * runs the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.PdfDao;
import com.jalnevia.mindpower.core.network.service.FileService;

import javax.inject.Provider;

public final class PdfDownloadWorker_Factory {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<PdfDao> pdfDaoProvider;

  public PdfDownloadWorker_Factory(Provider<FileService> fileServiceProvider,
      Provider<PdfDao> pdfDaoProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.pdfDaoProvider = pdfDaoProvider;
  }

  /**
   * Resolves both providers on each call, so every worker takes what the providers supply at that
   * moment.
   */
  public PdfDownloadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, fileServiceProvider.get(), pdfDaoProvider.get());
  }

  public static PdfDownloadWorker_Factory create(Provider<FileService> fileServiceProvider,
      Provider<PdfDao> pdfDaoProvider) {
    return new PdfDownloadWorker_Factory(fileServiceProvider, pdfDaoProvider);
  }

  /**
   * Usable without providers when the caller already has both dependencies.
   */
  public static PdfDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      FileService fileService, PdfDao pdfDao) {
    return new PdfDownloadWorker(context, workerParams, fileService, pdfDao);
  }
}
