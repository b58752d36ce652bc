/*
 * Deletes a stored audio file whose name comes from the "work_audio_name" input. Without that name
 * the work fails; otherwise it succeeds once deleteAudioFile returns.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.common.utils.deleteAudioFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class DeleteWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext = appContext, params = workerParams){
    override suspend fun doWork(): Result {
        return inputData.getString("work_audio_name")?.let {name ->
            applicationContext.deleteAudioFile(audioName = name)
            Result.success()
        } ?: Result.failure()
    }
}
