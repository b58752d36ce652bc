/*
 * Implements the PdfSavingWorker assisted factory. create forwards both runtime arguments to a
 * PdfSavingWorker_Factory, which adds the PdfDao.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PdfSavingWorker_AssistedFactory_Impl implements PdfSavingWorker_AssistedFactory {
  private final PdfSavingWorker_Factory delegateFactory;

  PdfSavingWorker_AssistedFactory_Impl(PdfSavingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PdfSavingWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Returns a Provider fixed to a single implementation instance, so each get gives the same
   * object.
   */
  public static Provider<PdfSavingWorker_AssistedFactory> create(
      PdfSavingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PdfSavingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
