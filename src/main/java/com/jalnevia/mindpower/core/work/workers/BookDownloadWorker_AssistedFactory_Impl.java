/*
 * Implements the BookDownloadWorker assisted factory by forwarding each create call to
 * BookDownloadWorker_Factory, which adds the injected services to the runtime arguments.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookDownloadWorker_AssistedFactory_Impl implements BookDownloadWorker_AssistedFactory {
  private final BookDownloadWorker_Factory delegateFactory;

  BookDownloadWorker_AssistedFactory_Impl(BookDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookDownloadWorker create(Context context, WorkerParameters params) {
    // A new worker is built on every call, and the delegate fetches its FileService and BookDao at
    // that moment.
    return delegateFactory.get(context, params);
  }

  public static Provider<BookDownloadWorker_AssistedFactory> create(
      BookDownloadWorker_Factory delegateFactory) {
    // The single implementation is wrapped in an InstanceFactory, so the graph hands out this same
    // object each time.
    return InstanceFactory.create(new BookDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
