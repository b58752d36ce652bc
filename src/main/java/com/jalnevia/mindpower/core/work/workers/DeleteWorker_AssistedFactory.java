/*
 * Declares the assisted factory that builds DeleteWorker from a runtime Context and
 * WorkerParameters.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeleteWorker_AssistedFactory extends WorkerAssistedFactory<DeleteWorker> {
}
