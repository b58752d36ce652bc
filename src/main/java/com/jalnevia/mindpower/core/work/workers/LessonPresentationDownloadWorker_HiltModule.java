/*
 * Binds the LessonPresentationDownloadWorker assisted factory into a string-keyed map of worker
 * factories, using the worker's fully qualified class name as the key for lookups.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LessonPresentationDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      LessonPresentationDownloadWorker_AssistedFactory factory);
}
