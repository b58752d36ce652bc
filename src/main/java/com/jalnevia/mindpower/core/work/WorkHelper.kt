/*
 * Wraps WorkManager so the rest of the app can start background jobs without building requests
 * itself. Three sync jobs are enqueued as unique work under fixed names, so a repeat call while
 * one is pending is dropped. Only the main sync exposes its progress, as a Flow looked up by tag.
 * Download and PDF jobs return the request id, which callers can hand to awaitAllSucceeded to
 * suspend until they finish. The remaining jobs are fire-and-forget, each passing its arguments as
 * string-keyed input data that the target worker reads back.
 */
package com.jalnevia.mindpower.core.work

import android.content.Context
import android.net.Uri
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import com.jalnevia.mindpower.core.work.workers.BookDownloadWorker
import com.jalnevia.mindpower.core.work.workers.CompletedAudioWorker
import com.jalnevia.mindpower.core.work.workers.DeleteWorker
import com.jalnevia.mindpower.core.work.workers.DownloadThemeWorker
import com.jalnevia.mindpower.core.work.workers.DownloadWorker
import com.jalnevia.mindpower.core.work.workers.KeysWorker
import com.jalnevia.mindpower.core.work.workers.LessonPresentationDownloadWorker
import com.jalnevia.mindpower.core.work.workers.PdfDownloadWorker
import com.jalnevia.mindpower.core.work.workers.PdfSavingWorker
import com.jalnevia.mindpower.core.work.workers.ProgressTimeWorker
import com.jalnevia.mindpower.core.work.workers.RemindersWorker
import com.jalnevia.mindpower.core.work.workers.SyncWorker
import com.jalnevia.mindpower.core.work.workers.syncConstraints
import com.jalnevia.mindpower.core.work.workers.WishBoardWorker
import com.jalnevia.mindpower.core.work.workers.WishCollageWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.UUID

class WorkHelper(
    private val context: Context
) {


    /**
     * Resolves the WorkManager singleton on each read rather than caching it; the methods below
     * call getInstance directly to the same effect.
     */
    val workManager: WorkManager get() = WorkManager.getInstance(context)


    /**
     * Unique work is keyed by SYNC_NAME, not by the tag; the tag only lets getSyncStatus find this
     * work.
     */
    fun sync() {
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                SYNC_NAME,
                ExistingWorkPolicy.KEEP, //если предыдущая синхронизация еще не выполнена, новый запуск будет проигнорирован
                OneTimeWorkRequestBuilder<SyncWorker>()
                    .addTag(SYNC_TAG)
                    .setConstraints(syncConstraints)
                    .build()
            )
    }

    /**
     * Uses its own unique name, so a pending main sync does not block a keys sync, and the other
     * way round.
     */
    fun syncKeys() {
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                KEYS_SYNC_NAME,
                ExistingWorkPolicy.KEEP, //если предыдущая синхронизация еще не выполнена, новый запуск будет проигнорирован
                OneTimeWorkRequestBuilder<KeysWorker>()
                    .addTag(KEYS_SYNC_TAG)
                    .setConstraints(syncConstraints)
                    .build()
            )
    }

    fun syncReminders() {
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                REMINDERS_SYNC_NAME,
                ExistingWorkPolicy.KEEP, //если предыдущая синхронизация еще не выполнена, новый запуск будет проигнорирован
                OneTimeWorkRequestBuilder<RemindersWorker>()
                    .addTag(REMINDERS_SYNC_TAG)
                    .setConstraints(syncConstraints)
                    .build()
            )
    }


    /**
     * Emits a fresh list each time work tagged SYNC_TAG changes, so collectors see every state
     * transition and not only the final one.
     */
    fun getSyncStatus(): Flow<List<WorkInfo>> = WorkManager.getInstance(context)
        .getWorkInfosByTagLiveData(SYNC_TAG).asFlow()

    /**
     * Returns once every one of these works has SUCCEEDED, with their infos; a work that fails or
     * is cancelled keeps it waiting. No ids, no wait and no infos.
     */
    suspend fun awaitAllSucceeded(ids: List<UUID>): List<WorkInfo> =
        if (ids.isEmpty()) emptyList()
        else workManager.getWorkInfosLiveData(WorkQuery.fromIds(ids)).asFlow().first { infos ->
            infos.size == ids.size && infos.all { it.state == WorkInfo.State.SUCCEEDED }
        }

    /**
     * Returns the request id so the caller can track or await this download, for example by
     * passing it to awaitAllSucceeded; no constraints are set, so unlike startDownloadWork it may
     * run at once.
     */
    fun downloadBook(bookId: Int): UUID {
        val work = OneTimeWorkRequestBuilder<BookDownloadWorker>()
            .setInputData(workDataOf("work_key_book_id" to bookId))
            .build()
        WorkManager.getInstance(context).enqueue(work)
        return work.id
    }

    fun downloadLessonResource(lessonId: Int): UUID {
        val work = OneTimeWorkRequestBuilder<LessonPresentationDownloadWorker>()
            .setInputData(workDataOf("work_key_lesson_id" to lessonId))
            .build()
        WorkManager.getInstance(context).enqueue(work)
        return work.id
    }

    /**
     * Shares the input key work_key_pdf_id with savePdfToDownloads; only the worker class differs
     * between the two.
     */
    fun downloadPdf(pdfId: Int): UUID {
        val work = OneTimeWorkRequestBuilder<PdfDownloadWorker>()
            .setInputData(workDataOf("work_key_pdf_id" to pdfId))
            .build()
        WorkManager.getInstance(context).enqueue(work)
        return work.id
    }

    fun savePdfToDownloads(pdfId: Int): UUID {
        val work = OneTimeWorkRequestBuilder<PdfSavingWorker>()
            .setInputData(workDataOf("work_key_pdf_id" to pdfId))
            .build()
        WorkManager.getInstance(context).enqueue(work)
        return work.id
    }

    /**
     * isItLessonAudio defaults to false, so callers that omit it start a non-lesson audio
     * download.
     */
    fun startDownloadWork(audioId: Int, isItLessonAudio: Boolean = false): UUID {
        val workManager = WorkManager.getInstance(context)

        val data = workDataOf(
            "work_key_audio_id" to audioId,
            "work_key_lesson_audio" to isItLessonAudio
        )
        val requestBuilder = OneTimeWorkRequestBuilder<DownloadWorker>()
        // With these constraints the work stays enqueued, rather than failing, until the device is
        // online and storage is not low; the returned id stays valid while it waits.
        val workRequest = requestBuilder
            .setInputData(data)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .build()
        workManager.enqueue(workRequest)
        return workRequest.id
    }

    /**
     * Returns nothing, so callers cannot observe when the deletion has finished.
     */
    fun startDeleteWork(localFileName: String) {
        val workManager = WorkManager.getInstance(context)

        val data = workDataOf(
            "work_audio_name" to localFileName
        )
        val requestBuilder = OneTimeWorkRequestBuilder<DeleteWorker>()
        val workRequest = requestBuilder
            .setInputData(data)
            .build()
        workManager.enqueue(workRequest)
    }

    fun startDownloadThemeWork(id: Int) {
        val workManager = WorkManager.getInstance(context)

        val data = workDataOf(
            "work_key_theme_id" to id,
        )
        val requestBuilder = OneTimeWorkRequestBuilder<DownloadThemeWorker>()
        val workRequest = requestBuilder
            .setInputData(data)
            .build()
        workManager.enqueue(workRequest)
    }

    /**
     * The audio id goes in as a String under work_key_audio_id, while startDownloadWork and
     * startCompletedWorker put an Int under that key, so each worker has to read it with the
     * matching type.
     */
    fun startTimeProgressWork(id: String, time: Int) {
        val workManager = WorkManager.getInstance(context)

        val data = workDataOf(
            "work_key_progress_time" to time,
            "work_key_audio_id" to id
        )
        val requestBuilder = OneTimeWorkRequestBuilder<ProgressTimeWorker>()
        val workRequest = requestBuilder
            .setInputData(data)
            .build()
        workManager.enqueue(workRequest)
    }

    fun startCompletedWorker(id: Int) {
        val workManager = WorkManager.getInstance(context)

        val data = workDataOf(
            "work_key_audio_id" to id
        )
        val requestBuilder = OneTimeWorkRequestBuilder<CompletedAudioWorker>()
        val workRequest = requestBuilder
            .setInputData(data)
            .build()
        workManager.enqueue(workRequest)
    }

    /**
     * Data accepts only primitives and strings, so the Uri is sent as its string form and must be
     * parsed back by the worker.
     */
    fun postBaguaWish(id: Int, images: Uri) {
        val workManager = WorkManager.getInstance(context)

        val work = OneTimeWorkRequestBuilder<WishBoardWorker>()
            .setInputData(
                workDataOf(
                    "work_key_sphere_id" to id,
                    "work_key_profile_photo_uri" to images.toString()
                )
            )
            .build()
        workManager.enqueue(work)
    }

    /**
     * The defaults give a 4000 by 3000 collage; isRefresh is passed through unchanged.
     */
    fun createCollage(
        width: Int = 4000,
        height: Int = 3000,
        isRefresh: Boolean = false
    ) {
        val workManager = WorkManager.getInstance(context)
        // Cancelling before the new request is enqueued drops any older collage job, so only the
        // latest size and refresh flag get built. Reversing these two steps would cancel the new
        // job too, because it carries the same tag.
        workManager.cancelAllWorkByTag("collage")

        val work = OneTimeWorkRequestBuilder<WishCollageWorker>()
            .addTag("collage")
            .setInputData(
                workDataOf(
                    "work_key_collage_w" to width,
                    "work_key_collage_h" to height,
                    "work_key_collage_refresh" to isRefresh
                )
            )
            .build()
        workManager.enqueue(work)
    }

    /**
     * Names drive ExistingWorkPolicy deduplication and tags drive lookups. Each of the three sync
     * kinds has its own pair, so their deduplication and status never mix.
     */
    companion object {
        private const val SYNC_NAME = "com.jalnevia.mindpower.core.work.work_sync"
        private const val SYNC_TAG = "com.jalnevia.mindpower.core.work.work_tag_sync"

        private const val KEYS_SYNC_NAME =
            "com.jalnevia.mindpower.core.work.keys_work_sync"
        private const val KEYS_SYNC_TAG =
            "com.jalnevia.mindpower.core.work.keys_work_tag_sync"

        private const val REMINDERS_SYNC_NAME =
            "com.jalnevia.mindpower.core.work.reminders_work_sync"
        private const val REMINDERS_SYNC_TAG =
            "com.jalnevia.mindpower.core.work.reminders_work_tag_sync"
    }
}
