/*
 * Declares the assisted factory that Hilt uses to build a KeysWorker from Context and
 * WorkerParameters.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface KeysWorker_AssistedFactory extends WorkerAssistedFactory<KeysWorker> {
}
