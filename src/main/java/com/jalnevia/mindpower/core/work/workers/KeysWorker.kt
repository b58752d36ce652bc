/*
 * Runs as a Hilt-injected WorkManager job that syncs keys and trailers through the repository on
 * the IO dispatcher. Both fetches start together, and the job succeeds only when both return true.
 * A false result or a thrown exception asks WorkManager to retry.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

@HiltWorker
class KeysWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val keyRepository: KeyRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // coroutineScope waits for both fetches. If either throws, the other is cancelled and
            // the exception reaches the catch below, which retries.
            val synced = coroutineScope {
                listOf(
                    async { keyRepository.fetchKeys() },
                    async { keyRepository.fetchTrailers() },
                ).awaitAll().all { it }
            }

            // For example, results [true, false] reduce to false here.
            if (synced) {
                Log.w(TAG, "keys sync success!")
                Result.success()
            } else {
                Log.e(TAG, "keys ::doWork() sync incomplete")
                Result.retry()
            }
        } catch (e: Exception) {
            Log.e(TAG, "keys ::doWork() failed. $e")
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "KeysWorker"
    }
}
