/*
 * Implements the DeleteWorker assisted factory by handing each create call to
 * DeleteWorker_Factory; a new worker comes back every time.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteWorker_AssistedFactory_Impl implements DeleteWorker_AssistedFactory {
  private final DeleteWorker_Factory delegateFactory;

  DeleteWorker_AssistedFactory_Impl(DeleteWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<DeleteWorker_AssistedFactory> create(DeleteWorker_Factory delegateFactory) {
    // The single implementation is wrapped in an InstanceFactory, so the graph returns this same
    // object on every request.
    return InstanceFactory.create(new DeleteWorker_AssistedFactory_Impl(delegateFactory));
  }
}
