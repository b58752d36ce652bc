/*
 * Builds CompletedAudioWorker instances from a Context and WorkerParameters supplied at creation
 * plus a MeditationService and MeditationDao taken from injected providers. create makes the
 * factory once, get runs for each worker, and newInstance holds the constructor call, with the
 * arguments in the order the worker constructor takes them.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.database.dao.MeditationDao;
import com.jalnevia.mindpower.core.network.service.MeditationService;

import javax.inject.Provider;

public final class CompletedAudioWorker_Factory {
  /**
   * Held as providers rather than instances, so each worker gets whatever the provider returns
   * when that worker is built.
   */
  private final Provider<MeditationService> meditationServiceProvider;

  private final Provider<MeditationDao> meditationDaoProvider;

  public CompletedAudioWorker_Factory(Provider<MeditationService> meditationServiceProvider,
      Provider<MeditationDao> meditationDaoProvider) {
    this.meditationServiceProvider = meditationServiceProvider;
    this.meditationDaoProvider = meditationDaoProvider;
  }

  public CompletedAudioWorker get(Context context, WorkerParameters workerParams) {
    // Both providers are read on every call; sharing of the service or DAO between workers follows
    // from how those providers are scoped.
    return newInstance(context, workerParams, meditationServiceProvider.get(), meditationDaoProvider.get());
  }

  public static CompletedAudioWorker_Factory create(
      Provider<MeditationService> meditationServiceProvider,
      Provider<MeditationDao> meditationDaoProvider) {
    return new CompletedAudioWorker_Factory(meditationServiceProvider, meditationDaoProvider);
  }

  public static CompletedAudioWorker newInstance(Context context, WorkerParameters workerParams,
      MeditationService meditationService, MeditationDao meditationDao) {
    // Context and parameters come first, then the service and the DAO, matching the constructor
    // order.
    return new CompletedAudioWorker(context, workerParams, meditationService, meditationDao);
  }
}
