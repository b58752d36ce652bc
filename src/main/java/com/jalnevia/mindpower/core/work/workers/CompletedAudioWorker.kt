/*
 * Reports a finished meditation audio to the server and marks it completed locally. doWork takes
 * the audio id from the input data and loads the entry from MeditationDao. It calls
 * meditationConsume only when the entry exists and is not yet completed, and sets the completed
 * flag only after a successful response.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.MeditationDao
import com.jalnevia.mindpower.core.network.service.MeditationService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class CompletedAudioWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val meditationService: MeditationService,
    private val meditationDao: MeditationDao
) :
    CoroutineWorker(
        appContext = appContext,
        params = workerParams
    ) {
    companion object {
        private const val TAG = "ProgressTimeWorker"
    }
    override suspend fun doWork(): Result {
        try {
            // -1 is the default for an absent key, so it means no id was supplied.
            val audioId = inputData.getInt("work_key_audio_id", -1)
            if (audioId == -1) {
                Log.e(TAG, "get audio id failed")
                return Result.failure()
            }

            val entityAudio = meditationDao.getMeditationFromId(audioId)

            // A missing or already completed audio counts as success, so repeated runs make no
            // further server call.
            if (entityAudio == null || entityAudio.isCompleted) return Result.success()

            val response = meditationService.meditationConsume(audioId)

            if (response.isSuccessful) {
                meditationDao.updateCompleted(audioId, true)
            }
            // An unsuccessful response still returns success and leaves the flag false; only
            // thrown exceptions give failure.
            return Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "exception: $e")
            return Result.failure()
        }
    }

}
