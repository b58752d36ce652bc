/*
 * Builds WishBoardWorker instances from the run-time Context and WorkerParameters plus a
 * WishBoardDao and a WishBoardService taken from Dagger providers. get resolves both providers on
 * each call, the dao first, then passes everything to newInstance, which calls the worker
 * constructor. create is a static form of the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.WishBoardDao;
import com.jalnevia.mindpower.core.network.service.WishBoardService;

import javax.inject.Provider;

public final class WishBoardWorker_Factory {
  private final Provider<WishBoardDao> daoProvider;

  private final Provider<WishBoardService> serviceProvider;

  public WishBoardWorker_Factory(Provider<WishBoardDao> daoProvider,
      Provider<WishBoardService> serviceProvider) {
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
  }

  public WishBoardWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, daoProvider.get(), serviceProvider.get());
  }

  public static WishBoardWorker_Factory create(Provider<WishBoardDao> daoProvider,
      Provider<WishBoardService> serviceProvider) {
    return new WishBoardWorker_Factory(daoProvider, serviceProvider);
  }

  /**
   * Usable directly when the dao and service are already resolved, since it bypasses the providers
   * entirely.
   */
  public static WishBoardWorker newInstance(Context context, WorkerParameters workerParams,
      WishBoardDao dao, WishBoardService service) {
    return new WishBoardWorker(context, workerParams, dao, service);
  }
}
