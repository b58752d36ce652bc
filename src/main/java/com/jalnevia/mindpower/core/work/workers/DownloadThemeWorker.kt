/*
 * Downloads a theme's audio and video into app storage and records their local URIs in the
 * database. doWork reads the theme id from the input data and loads the theme through the DAO. For
 * each media file that has no local URI yet, it calls a helper that fetches the URL through the
 * file service and writes the response under "themes". A missing id or any thrown exception fails
 * the work, while a failed download asks for a retry.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.jalnevia.mindpower.core.database.dao.ThemeDao
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.work.utils.writeResponseToFile

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.UUID

@HiltWorker
class DownloadThemeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dao: ThemeDao,
    private val fileService: FileService
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // -1 is the default when the key is absent, so a theme whose id is really -1 is
            // treated the same as missing input.
            val id = inputData.getInt("work_key_theme_id", -1)
            if (id == -1) {
                Log.e(TAG, "get id from input data failed")
                return Result.failure()
            }
            Log.d(TAG, "work for theme id=$id...")
            // If no theme is found, the non-null assertion throws, and the catch below turns that
            // into failure rather than retry.
            val theme = dao.getThemeFromId(id)!!
            if (theme.imageLocalUri.isNullOrEmpty())
                dao.updateImageLocalSaved(theme.id, "null")
            if (theme.audio != null && theme.audio.localUri.isNullOrEmpty()) {
                val uri = downloadAudio(theme.audio.url) ?: return Result.retry()
                // A failed download returns null, so nothing is saved and the work is retried.
                dao.updateAudioLocalSaved(theme.id, uri.toString())
            }
            // Unlike audio, video also needs a non-empty URL, so a blank videoUrl is skipped
            // instead of being requested.
            if (theme.videoUrl != null && theme.videoLocalUri.isNullOrEmpty() && theme.videoUrl.isNotEmpty()) {
                val uri = downloadVideo(theme.videoUrl) ?: return Result.retry()
                dao.updateVideoLocalSaved(theme.id, uri.toString())
            }
            return Result.success()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "exception: $e")
            return Result.failure()
        }
    }

    private suspend fun downloadVideo(fileUrl: String): Uri? {
        var uri: Uri? = null
        val responseBody = fileService.downloadFileWithUrl(fileUrl)
        if (responseBody.isSuccessful) {
            // A random UUID keeps each saved name distinct, so a retried download never overwrites
            // an earlier file.
            val uuid = UUID.randomUUID().toString()
            val ext = fileUrl.substringAfterLast(".")
            val fName = "video-$uuid.$ext"
            uri = writeResponseToFile(
                context = applicationContext,
                response = responseBody,
                fileName = fName,
                dir = "themes"
            )
        } else {
            Log.e(TAG, "download file failed, message=${responseBody.message()}")
        }
        // Stays null when the response is unsuccessful.
        return uri
    }

    private suspend fun downloadAudio(fileUrl: String): Uri? {
        var uri: Uri? = null
        val responseBody = fileService.downloadFileWithUrl(fileUrl)
        if (responseBody.isSuccessful) {
            val uuid = UUID.randomUUID().toString()
            val ext = fileUrl.substringAfterLast(".")
            val fName = "audio-$uuid.$ext"
            uri = writeResponseToFile(
                context = applicationContext,
                response = responseBody,
                fileName = fName,
                dir = "themes"
            )
        } else {
            Log.e(TAG, "download file failed, message=${responseBody.message()}")
        }
        return uri
    }

    companion object{
        private const val TAG = "DownloadWorker"
    }
}
