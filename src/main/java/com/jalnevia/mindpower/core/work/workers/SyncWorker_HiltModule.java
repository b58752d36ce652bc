/*
 * Registers SyncWorker_AssistedFactory in a Dagger multibound map of worker factories. Lookup by
 * name works only while the key string equals SyncWorker's fully qualified class name.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface SyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
