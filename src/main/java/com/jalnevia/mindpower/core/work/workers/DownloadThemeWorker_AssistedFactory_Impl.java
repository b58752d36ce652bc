/*
 * Implements the DownloadThemeWorker assisted factory by forwarding each create call to
 * DownloadThemeWorker_Factory, which adds the injected ThemeDao and FileService to the runtime
 * arguments.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadThemeWorker_AssistedFactory_Impl implements DownloadThemeWorker_AssistedFactory {
  private final DownloadThemeWorker_Factory delegateFactory;

  DownloadThemeWorker_AssistedFactory_Impl(DownloadThemeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadThemeWorker create(Context context, WorkerParameters params) {
    // A new worker is built on every call, with dependencies fetched from the delegate's providers
    // at that time.
    return delegateFactory.get(context, params);
  }

  public static Provider<DownloadThemeWorker_AssistedFactory> create(
      DownloadThemeWorker_Factory delegateFactory) {
    // The single implementation is wrapped in an InstanceFactory, so the graph returns this same
    // object each time.
    return InstanceFactory.create(new DownloadThemeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
