/*
 * Places the PdfDownloadWorker assisted factory into a map keyed by the worker's fully qualified
 * class name, so the worker can be resolved by that name.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PdfDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PdfDownloadWorker_AssistedFactory factory);
}
