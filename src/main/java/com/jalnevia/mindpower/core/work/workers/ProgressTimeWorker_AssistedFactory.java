/*
 * Declares the assisted factory that Hilt uses to build a ProgressTimeWorker from Context and
 * WorkerParameters.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ProgressTimeWorker_AssistedFactory extends WorkerAssistedFactory<ProgressTimeWorker> {
}
