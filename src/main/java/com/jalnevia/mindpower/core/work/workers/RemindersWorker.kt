/*
 * A Hilt-built WorkManager worker that asks the reminders repository to fetch reminders on the IO
 * dispatcher. It turns the outcome into a WorkManager result: success when the fetch reports true,
 * and retry when the fetch reports false or throws.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class RemindersWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val remindersRepository: RemindersRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        // Runs on the IO dispatcher. The fetch runs inside the try, so its failure reaches
        // the catch below and asks for a retry.
        return withContext(Dispatchers.IO) {
            try {
                val synced = remindersRepository.fetchReminders()
                // A false result is handled like a thrown error, so WorkManager runs the work
                // again later rather than marking it failed.
                if (!synced) return@withContext Result.retry()

                Log.w(TAG, "reminders sync success!")
                Result.success()
            } catch (e: Exception) {
                Log.e(TAG, "reminders ::doWork() failed. $e")
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "RemindersWorker"
    }
}
