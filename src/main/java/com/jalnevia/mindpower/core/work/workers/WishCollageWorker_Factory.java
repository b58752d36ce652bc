/*
 * Builds WishCollageWorker instances from the run-time Context and WorkerParameters plus a
 * WishBoardDao from a Dagger provider. get resolves the provider afresh on every call, then hands
 * all three values to newInstance and the worker constructor. create is a static form of the
 * constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.WishBoardDao;

import javax.inject.Provider;

public final class WishCollageWorker_Factory {
  private final Provider<WishBoardDao> daoProvider;

  public WishCollageWorker_Factory(Provider<WishBoardDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public WishCollageWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, daoProvider.get());
  }

  public static WishCollageWorker_Factory create(Provider<WishBoardDao> daoProvider) {
    return new WishCollageWorker_Factory(daoProvider);
  }

  public static WishCollageWorker newInstance(Context context, WorkerParameters workerParams,
      WishBoardDao dao) {
    return new WishCollageWorker(context, workerParams, dao);
  }
}
