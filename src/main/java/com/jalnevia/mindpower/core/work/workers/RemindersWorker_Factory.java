/*
 * Builds RemindersWorker instances from the per-run Context and WorkerParameters plus a
 * RemindersRepository taken from a provider. get resolves the repository and delegates to
 * newInstance, which runs the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.data.repository.RemindersRepository;

import javax.inject.Provider;

public final class RemindersWorker_Factory {
  private final Provider<RemindersRepository> remindersRepositoryProvider;

  public RemindersWorker_Factory(Provider<RemindersRepository> remindersRepositoryProvider) {
    this.remindersRepositoryProvider = remindersRepositoryProvider;
  }

  /**
   * Asks the provider on every call, so repository scoping is left to the provider, and each call
   * yields a new worker.
   */
  public RemindersWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, remindersRepositoryProvider.get());
  }

  public static RemindersWorker_Factory create(
      Provider<RemindersRepository> remindersRepositoryProvider) {
    return new RemindersWorker_Factory(remindersRepositoryProvider);
  }

  public static RemindersWorker newInstance(Context context, WorkerParameters workerParams,
      RemindersRepository remindersRepository) {
    return new RemindersWorker(context, workerParams, remindersRepository);
  }
}
