/*
 * Builds PdfSavingWorker instances from the per-run Context and WorkerParameters plus a PdfDao
 * resolved from a provider. get fetches the DAO and defers to newInstance.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.PdfDao;

import javax.inject.Provider;

public final class PdfSavingWorker_Factory {
  private final Provider<PdfDao> pdfDaoProvider;

  public PdfSavingWorker_Factory(Provider<PdfDao> pdfDaoProvider) {
    this.pdfDaoProvider = pdfDaoProvider;
  }

  /**
   * Queries the provider on each call and returns a new worker each time.
   */
  public PdfSavingWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, pdfDaoProvider.get());
  }

  public static PdfSavingWorker_Factory create(Provider<PdfDao> pdfDaoProvider) {
    return new PdfSavingWorker_Factory(pdfDaoProvider);
  }

  public static PdfSavingWorker newInstance(Context context, WorkerParameters workerParams,
      PdfDao pdfDao) {
    return new PdfSavingWorker(context, workerParams, pdfDao);
  }
}
