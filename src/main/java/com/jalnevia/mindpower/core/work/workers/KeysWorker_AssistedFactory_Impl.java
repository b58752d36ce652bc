/*
 * Implements the KeysWorker assisted factory by forwarding create to a KeysWorker_Factory, and
 * wraps one instance in a Provider for injection.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class KeysWorker_AssistedFactory_Impl implements KeysWorker_AssistedFactory {
  private final KeysWorker_Factory delegateFactory;

  KeysWorker_AssistedFactory_Impl(KeysWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KeysWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps a single new implementation, so every get on the returned Provider yields that same
   * instance.
   */
  public static Provider<KeysWorker_AssistedFactory> create(
      KeysWorker_Factory delegateFactory) {
    return InstanceFactory.create(new KeysWorker_AssistedFactory_Impl(delegateFactory));
  }
}
