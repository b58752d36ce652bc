/*
 * Builds DeleteWorker from only the Context and WorkerParameters. With no injected dependencies,
 * the factory holds no state, and get simply forwards to newInstance.
 */
package com.jalnevia.mindpower.core.work.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class DeleteWorker_Factory {
  public DeleteWorker_Factory() {
  }

  public DeleteWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams);
  }

  public static DeleteWorker_Factory create() {
    return new DeleteWorker_Factory();
  }

  public static DeleteWorker newInstance(Context context, WorkerParameters workerParams) {
    return new DeleteWorker(context, workerParams);
  }
}
