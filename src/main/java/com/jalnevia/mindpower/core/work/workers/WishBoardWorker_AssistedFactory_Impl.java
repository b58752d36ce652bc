/*
 * Implements WishBoardWorker_AssistedFactory by forwarding each create call to a
 * WishBoardWorker_Factory, which supplies the injected dependencies.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishBoardWorker_AssistedFactory_Impl implements WishBoardWorker_AssistedFactory {
  private final WishBoardWorker_Factory delegateFactory;

  WishBoardWorker_AssistedFactory_Impl(WishBoardWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishBoardWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so the returned Provider hands back that
   * same object on every get.
   */
  public static Provider<WishBoardWorker_AssistedFactory> create(
      WishBoardWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WishBoardWorker_AssistedFactory_Impl(delegateFactory));
  }
}
