/*
 * Implements the ProgressTimeWorker assisted factory by passing the Context and WorkerParameters
 * from create to a ProgressTimeWorker_Factory, which supplies the MetricsService and UserService.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProgressTimeWorker_AssistedFactory_Impl implements ProgressTimeWorker_AssistedFactory {
  private final ProgressTimeWorker_Factory delegateFactory;

  ProgressTimeWorker_AssistedFactory_Impl(ProgressTimeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgressTimeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Builds one implementation around the given factory and wraps it in a Provider that returns
   * that same instance on every get.
   */
  public static Provider<ProgressTimeWorker_AssistedFactory> create(
      ProgressTimeWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ProgressTimeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
