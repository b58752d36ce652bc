/*
 * Declares the Dagger assisted factory that creates WishBoardWorker from a Context and
 * WorkerParameters.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WishBoardWorker_AssistedFactory extends WorkerAssistedFactory<WishBoardWorker> {
}
