/*
 * Hands a PDF's presentation URL to the system DownloadManager, which saves it into the public
 * Downloads folder under a name built from the PDF's description. The worker returns as soon as
 * enqueue does. Success therefore means the request was queued, not that the file arrived. The
 * system service runs the transfer and shows a notification when it completes. Nothing is written
 * back to PdfDao.
 */
package com.jalnevia.mindpower.core.work.workers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.PdfDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class PdfSavingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pdfDao: PdfDao,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "PdfSavingWorker"
    }

    override suspend fun doWork(): Result {
        return try {
            val id = inputData.getInt("work_key_pdf_id", -1)
            if (id == -1) {
                Log.e(TAG, "pdf not found")
                return Result.failure()
            }
            // A missing record throws NullPointerException here, which the outer catch turns into
            // failure().
            val pdf = pdfDao.getPdfById(id)!!
            val pdfUri = pdf.presentation
            if (pdfUri.isNullOrEmpty()) {
                Log.e(TAG, "pdf uri is empty")
                return Result.failure()
            }

            // Line breaks become spaces so the title and file name stay on one line; a null
            // description is written into the template as "null", giving names like "null.pdf".
            val description = pdf.description?.replace("\r\n", " ")?.trim()
            // For a description "Week 1\r\nNotes/Intro" and a URL ending ".pdf", the saved name is
            // "Week 1 Notes_Intro.pdf".
            val request = DownloadManager.Request(Uri.parse(pdfUri))
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    toFileName("$description.${pdfUri.substringAfterLast(".")}"),
                )
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(pdf.description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            (applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                .enqueue(request)

            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "exception: $e")
            Result.failure()
        }
    }

    /**
     * Only forward and back slashes are replaced, so a name cannot point into a subdirectory;
     * every other character passes through unchanged.
     */
    private fun toFileName(name: String): String =
        name.replace('/', '_').replace('\\', '_')
}
