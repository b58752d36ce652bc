/*
 * Implements WishCollageWorker_AssistedFactory by forwarding each create call to a
 * WishCollageWorker_Factory, which supplies the injected dao.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishCollageWorker_AssistedFactory_Impl implements WishCollageWorker_AssistedFactory {
  private final WishCollageWorker_Factory delegateFactory;

  WishCollageWorker_AssistedFactory_Impl(WishCollageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishCollageWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so the returned Provider hands back that
   * same object on every get.
   */
  public static Provider<WishCollageWorker_AssistedFactory> create(
      WishCollageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WishCollageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
