/*
 * Reports an amount of time to the backend. The worker reads the time from its input and sends it
 * through UserService.updateTotalTime. It then posts media stats for an audio id through
 * MetricsService. The worker's result depends only on the total-time response. A failure while
 * posting stats is logged and does not change the outcome.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.network.service.MetricsService
import com.jalnevia.mindpower.core.network.service.UserService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class ProgressTimeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val metricsService: MetricsService,
    private val userService: UserService,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "ProgressTimeWorker"
    }

    override suspend fun doWork(): Result {
        return try {
            val time = inputData.getInt("work_key_progress_time", -1)
            // Rejects a missing key (the -1 default) as well as zero or negative values.
            if (time < 1) {
                Log.e(TAG, "get time failed")
                return Result.failure()
            }

            // Total time is sent first, so it is submitted even when the stats call below fails.
            val response = userService.updateTotalTime(time)

            try {
                // A missing audio id becomes 0; a non-numeric one throws NumberFormatException,
                // which skips the stats call but lets the worker continue.
                val id = inputData.getString("work_key_audio_id")?.toInt() ?: 0
                metricsService.postMediaStats(time, id)
            } catch (e: Exception) {
                Log.e(TAG, "metricsService.postMediaStats(time=$time, id=$id) failure, $e")
            }
            when {
                response.isSuccessful -> Result.success()
                else -> Result.Failure()
            }
        } catch (e: Exception) {
            Log.e(TAG, "exception: $e")
            Result.failure()
        }
    }
}
