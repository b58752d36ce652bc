/*
 * Implements the PdfDownloadWorker assisted factory by delegating create to a
 * PdfDownloadWorker_Factory, which adds the FileService and PdfDao.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PdfDownloadWorker_AssistedFactory_Impl implements PdfDownloadWorker_AssistedFactory {
  private final PdfDownloadWorker_Factory delegateFactory;

  PdfDownloadWorker_AssistedFactory_Impl(PdfDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PdfDownloadWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one new implementation in a Provider that hands back that same instance on every get.
   */
  public static Provider<PdfDownloadWorker_AssistedFactory> create(
      PdfDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PdfDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
