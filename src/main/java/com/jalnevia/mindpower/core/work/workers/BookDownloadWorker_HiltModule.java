/*
 * Registers the BookDownloadWorker assisted factory in a string-keyed map under the worker's fully
 * qualified class name, so a lookup by that name finds it.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BookDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.BookDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BookDownloadWorker_AssistedFactory factory);
}
