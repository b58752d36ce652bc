/*
 * Registers WishCollageWorker_AssistedFactory in a Dagger multibound map of worker factories.
 * Lookup by name works only while the key equals WishCollageWorker's fully qualified class name.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface WishCollageWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.jalnevia.mindpower.core.work.workers.WishCollageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(WishCollageWorker_AssistedFactory factory);
}
