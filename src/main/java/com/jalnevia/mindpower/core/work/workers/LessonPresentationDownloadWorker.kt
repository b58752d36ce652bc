/*
 * Downloads one lesson's presentation, chosen by the lesson id in the input data, and stores the
 * saved file's Uri on that lesson row. doWork reads the URL through LessonDao. downloadFile
 * fetches it with FileService and passes the response to writeResponseToFile, and then the
 * returned Uri is saved. A missing id, an empty URL, an unsuccessful response or any exception
 * ends in failure, never a retry.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.LessonDao
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.work.utils.writeResponseToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.FileNotFoundException
import java.util.UUID
import kotlin.text.substringAfterLast

@HiltWorker
class LessonPresentationDownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileService: FileService,
    private val lessonDao: LessonDao,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // -1 is returned when the key is absent, so it marks a missing id.
            val lessonId = inputData.getInt("work_key_lesson_id", -1)
            if (lessonId == -1) {
                Log.e(TAG, "lesson not found")
                return Result.failure()
            }
            // No lesson or a null or empty URL breaks the chain, and the run block then returns
            // failure.
            lessonDao
                .getLesson(lessonId)?.lessonPresentation
                .takeIf { !it.isNullOrEmpty() }
                ?.let { downloadFile(it) }
                ?.also { lessonDao.updatePresentationLocalFile(lessonId, it.toString()) }
                ?: run {
                    Log.e(TAG, "pdf uri is empty")
                    return Result.failure()
                }

            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "exception: $e")
            Result.failure()
        }
    }

    @Throws(FileNotFoundException::class)
    private suspend fun downloadFile(url: String): Uri {
        return fileService.downloadFileWithUrl(url).let { body ->
            if (!body.isSuccessful) {
                throw FileNotFoundException("lesson presentation download failed")
            }
            // The extension is the text after the URL's last dot, so .../deck.pdf gives
            // lesson-<uuid>.pdf.
            val fileName =  "lesson-${UUID.randomUUID()}.${url.substringAfterLast(".")}"
            writeResponseToFile(applicationContext, body, fileName, "pdfs")
        }
    }

    companion object {
        private const val TAG = "PdfDownloadWorker"
    }
}
