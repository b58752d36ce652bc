/*
 * Implements the RemindersWorker assisted factory. create hands the runtime Context and
 * WorkerParameters to a RemindersWorker_Factory, which adds the RemindersRepository.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RemindersWorker_AssistedFactory_Impl implements RemindersWorker_AssistedFactory {
  private final RemindersWorker_Factory delegateFactory;

  RemindersWorker_AssistedFactory_Impl(RemindersWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RemindersWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps a single new implementation in a Provider, so every get yields the same factory object.
   */
  public static Provider<RemindersWorker_AssistedFactory> create(
      RemindersWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RemindersWorker_AssistedFactory_Impl(delegateFactory));
  }
}
