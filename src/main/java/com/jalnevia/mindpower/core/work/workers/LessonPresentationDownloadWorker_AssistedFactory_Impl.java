/*
 * Implements the LessonPresentationDownloadWorker assisted factory. create passes the Context and
 * WorkerParameters straight to a LessonPresentationDownloadWorker_Factory, which supplies the
 * remaining dependencies.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LessonPresentationDownloadWorker_AssistedFactory_Impl implements LessonPresentationDownloadWorker_AssistedFactory {
  private final LessonPresentationDownloadWorker_Factory delegateFactory;

  /**
   * Package-private, so outside this package an instance is obtained only through the static
   * create method.
   */
  LessonPresentationDownloadWorker_AssistedFactory_Impl(
      LessonPresentationDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LessonPresentationDownloadWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Returns a Provider that holds one implementation instance, and every get call on it returns
   * that same object.
   */
  public static Provider<LessonPresentationDownloadWorker_AssistedFactory> create(
      LessonPresentationDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LessonPresentationDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
