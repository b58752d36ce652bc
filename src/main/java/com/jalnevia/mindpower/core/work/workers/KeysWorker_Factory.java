/*
 * Builds KeysWorker instances by combining the per-run Context and WorkerParameters with a
 * KeyRepository from a provider. get fetches the repository and delegates to newInstance, which
 * calls the constructor.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jalnevia.mindpower.core.data.repository.KeyRepository;

import javax.inject.Provider;

public final class KeysWorker_Factory {
  private final Provider<KeyRepository> keyRepositoryProvider;

  public KeysWorker_Factory(Provider<KeyRepository> keyRepositoryProvider) {
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  /**
   * Asks the provider on each call, so each worker receives whatever instance the provider
   * supplies at that moment.
   */
  public KeysWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, keyRepositoryProvider.get());
  }

  public static KeysWorker_Factory create(Provider<KeyRepository> keyRepositoryProvider) {
    return new KeysWorker_Factory(keyRepositoryProvider);
  }

  public static KeysWorker newInstance(Context context, WorkerParameters workerParams,
      KeyRepository keyRepository) {
    return new KeysWorker(context, workerParams, keyRepository);
  }
}
