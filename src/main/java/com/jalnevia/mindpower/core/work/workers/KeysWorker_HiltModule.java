/*
 * Adds the KeysWorker assisted factory to a multibound map under the worker's fully qualified
 * class name, which is the exact string a lookup must use.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface KeysWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.KeysWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(KeysWorker_AssistedFactory factory);
}
