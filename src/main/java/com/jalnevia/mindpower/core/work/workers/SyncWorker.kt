/*
 * Runs a data refresh as one WorkManager job on the IO dispatcher, but only when a refresh token
 * is stored. Billing state and the four category lookups are fetched one after another first. The
 * other repositories are then fetched at the same time inside a nested coroutine scope. A missing
 * token ends the work as failed, and any exception from any step turns into a retry. The file also
 * exposes network constraints for scheduling such requests.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the data store and every repository, while WorkManager supplies the context and
 * parameters through assisted injection.
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataStore: DataStoreManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val categoryRepository: CategoryRepository,
    private val meditationRepository: MeditationRepository,
    private val moodRepository: MoodRepository,
    private val articleRepository: ArticleRepository,
    private val bookRepository: BookRepository,
    private val wishBoardRepository: WishBoardRepository,
    private val wishesRepository: WishesRepository,
    private val userRepository: UserRepository,
    private val keyRepository: KeyRepository,
    private val remindersRepository: RemindersRepository
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // The async fetches below are children of a nested scope, so withContext returns only
        // after all of them finish, including the unawaited user fetch.
        return withContext(Dispatchers.IO) {
            try {
                Log.e(TAG, "::doWork()")
                // Without a token the work returns failure, not retry, and no fetch is attempted.
                if ((dataStore.getRefreshToken() == null)) return@withContext Result.failure()
                Log.i(TAG, "fetch...")
                // These five calls run in order, each finishing before the next starts. A throw
                // from any of them skips the concurrent block and goes straight to the catch.
                appSettingsRepository.fetchBillingState()
                categoryRepository.fetchCategories()
                categoryRepository.fetchKind()
                categoryRepository.fetchLevel()
                categoryRepository.fetchPriority()

                // Every async here is a child of this scope, including the unawaited user fetch. A
                // throw in any of them cancels its siblings and is rethrown from coroutineScope
                // into the catch below.
                coroutineScope {
                    // The user is fetched alongside the rest but is not awaited here
                    async { userRepository.fetchUser() }

                    val jobs = arrayOf(
                        async { meditationRepository.fetchMeditations() },
                        async { moodRepository.fetchMoods() },
                        async { articleRepository.fetchArticles() },
                        async { bookRepository.fetchBooks() },
                        async { wishBoardRepository.fetchWishBoard() },
                        async { wishesRepository.fetchWishes() },
                        async { keyRepository.fetchKeys() },
                        async { keyRepository.fetchTrailers() },
                        async { remindersRepository.fetchReminders() },
                    )

                    // awaitAll suspends until all nine jobs complete and rethrows the first
                    // failure among them. The combined Boolean becomes the scope's value, which
                    // the code after the block does not read.
                    awaitAll(*jobs).all { it }
                }

                Log.w(TAG, "sync success!")
                Result.success()
            } catch (e: Exception) {
                Log.e(TAG, "::doWork() failed. $e")
                // Every exception, whether from the sequential fetches or the concurrent block, is
                // mapped to retry, so WorkManager reschedules the work with backoff.
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "SyncWorker"
    }
}

/**
 * WorkRequest constraints that require a connected network.
 */
val syncConstraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
