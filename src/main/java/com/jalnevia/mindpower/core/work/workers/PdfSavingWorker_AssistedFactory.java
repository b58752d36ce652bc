/*
 * Declares the assisted factory that Hilt uses to build a PdfSavingWorker from Context and
 * WorkerParameters.
 */
package com.jalnevia.mindpower.core.work.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PdfSavingWorker_AssistedFactory extends WorkerAssistedFactory<PdfSavingWorker> {
}
