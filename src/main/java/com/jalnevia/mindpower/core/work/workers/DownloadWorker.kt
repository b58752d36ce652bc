/*
 * Runs as a Hilt-injected WorkManager job that downloads one audio file, either a plain audio or a
 * lesson audio, and saves its local path through the matching DAO. The job first puts itself in
 * the foreground with an ongoing notification. It then reads the id and kind from its input data
 * and looks the row up. If the row already has a local file name, it stops without downloading.
 * Otherwise it fetches the URL through FileService, writes the body to a file and passes the new
 * path to that same DAO.
 */
package com.jalnevia.mindpower.core.work.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.AudioDao
import com.jalnevia.mindpower.core.database.dao.LessonAudioDao
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.work.R
import com.jalnevia.mindpower.core.work.utils.writeResponseToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.UUID
import com.jalnevia.mindpower.core.data.R as DataR

/**
 * Fixed id, so each run of this worker shows and updates the same foreground notification.
 */
private const val DOWNLOAD_NOTIFICATION_ID = 1001

private const val NOTIFICATION_PENDING_INTENT_REQUEST_CODE = 10

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val audioDao: AudioDao,
    private val lessonAudioDao: LessonAudioDao,
    private val fileService: FileService,
) : CoroutineWorker(appContext, params) {

    companion object {
        private val TAG = DownloadWorker::class.simpleName
    }

    /**
     * Any failure returns Result.failure(), not retry(), so WorkManager does not rerun a failed
     * download on its own.
     */
    override suspend fun doWork(): Result {
        val channelId = appContext.getString(R.string.download_notification_channel_id)
        // Notification channels exist only from Android 8.0, and creating a channel that already
        // exists does not add a second one, so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = appContext.getString(R.string.download_notifications_channel_name)
            val descriptionText = appContext.getString(R.string.download_notifications_channel_desc)
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = descriptionText
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Tapping the ongoing download notification opens the main screen
        val notification = NotificationCompat.Builder(
            appContext,
            appContext.getString(R.string.download_notification_channel_id)
        )
            .setContentTitle(appContext.getString(R.string.download_notification_text))
            .setSmallIcon(DataR.drawable.ic_logo)
            .setAutoCancel(false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    NOTIFICATION_PENDING_INTENT_REQUEST_CODE,
                    Intent().setClassName(appContext, "com.jalnevia.mindpower.MainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

        // Android 14 and later require a foreground service to declare its type, so the data-sync
        // type is passed there, and older versions use the two-argument constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setForeground(ForegroundInfo(DOWNLOAD_NOTIFICATION_ID, notification.build()))
        } else {
            setForeground(
                ForegroundInfo(
                    DOWNLOAD_NOTIFICATION_ID,
                    notification.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            )
        }

        try {
            // The -1 default marks a missing id, since getInt gives the default when the key is
            // absent.
            val id = inputData.getInt("work_key_audio_id", -1)
            Log.i(TAG, "::doWork from id=$id")
            if (id == -1) {
                Log.e(TAG, "get audio id from input data failed")
                return Result.failure()
            }

            // Both branches yield the remote URL and the DAO that owns the row, so the rest of the
            // method works the same for either table.
            val (fileUrl, localFileData) =
                if (inputData.getBoolean("work_key_lesson_audio", false)) {
                    // If no row has this id, the !! throws, and the catch below turns that into
                    // failure.
                    val audio = lessonAudioDao.getLessonAudioFromId(id)!!
                    // A row that already has a local file counts as done, so enqueuing the same id
                    // again does not download it twice.
                    if (audio.localFileName != null) {
                        Log.e(TAG, "lesson audio file != null, fileName=${audio.localFileName}")
                        return Result.success()
                    }
                    Pair(audio.fileUrl, lessonAudioDao)
                } else {
                    val audio = audioDao.getAudioFromId(id)
                    if (audio.localFileName != null) {
                        Log.e(TAG, "audio file != null, fileName=${audio.localFileName}")
                        return Result.success()
                    }
                    Pair(audio.url, audioDao)
                }

            if (fileUrl.isNullOrBlank()) {
                Log.e(TAG, "audio url is empty")
                return Result.failure()
            }

            val response = fileService.downloadFileWithUrl(fileUrl)

            // A response outside the 2xx range is treated as a failed download, and nothing is
            // written.
            if (!response.isSuccessful) {
                Log.e(TAG, "download file failed, message=${response.message()}")
                return Result.failure()
            }

            // The random UUID gives two downloads of the same id different names, for example
            // audio_id-7_<uuid>.mp3.
            val audioFileName = "audio_id-${id}_${UUID.randomUUID()}.mp3"
            val audioFile = writeResponseToFile(applicationContext, response, audioFileName)
            // The path is saved only after the whole body has been written, so a failed write
            // leaves the row without a local file.
            localFileData.updateLocalFile(id, audioFile.toString())
            Log.d(TAG, "download file success!, audio fileName=$audioFileName")
            return Result.success()
        } catch (e: Exception) {
            // Errors from the DAOs, the network and the file write all end up here.
            Log.e(TAG, "exception: $e")
            return Result.failure()
        }
    }
}
