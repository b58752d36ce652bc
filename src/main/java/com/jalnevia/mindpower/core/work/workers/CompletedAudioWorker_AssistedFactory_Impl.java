/*
 * Implements the CompletedAudioWorker assisted factory by passing each create call to
 * CompletedAudioWorker_Factory, which adds the injected MeditationService and MeditationDao to the
 * runtime arguments.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompletedAudioWorker_AssistedFactory_Impl implements CompletedAudioWorker_AssistedFactory {
  private final CompletedAudioWorker_Factory delegateFactory;

  CompletedAudioWorker_AssistedFactory_Impl(CompletedAudioWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompletedAudioWorker create(Context context, WorkerParameters params) {
    // A new worker is built on every call, and its dependencies are fetched from the delegate's
    // providers at that moment.
    return delegateFactory.get(context, params);
  }

  public static Provider<CompletedAudioWorker_AssistedFactory> create(
      CompletedAudioWorker_Factory delegateFactory) {
    // The single implementation is wrapped in an InstanceFactory, so the graph returns this same
    // object each time.
    return InstanceFactory.create(new CompletedAudioWorker_AssistedFactory_Impl(delegateFactory));
  }
}
