/*
 * Saves a PDF's presentation file into app storage and records where it landed. The worker reads a
 * PDF id from its input, loads that record from PdfDao, downloads the record's presentation URL
 * through FileService, and writes the response into a "pdfs" location with writeResponseToFile.
 * Only after the write returns is the resulting Uri string stored back on the record, so a failed
 * download leaves the record unchanged.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.PdfDao
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.work.utils.writeResponseToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.FileNotFoundException
import java.util.UUID

@HiltWorker
class PdfDownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileService: FileService,
    private val pdfDao: PdfDao,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "PdfDownloadWorker"
    }

    override suspend fun doWork(): Result {
        return try {
            // The default of -1 marks a missing key, so a stored id of -1 is treated the same way.
            val id = inputData.getInt("work_key_pdf_id", -1)
            if (id == -1) {
                Log.e(TAG, "pdf not found")
                return Result.failure()
            }
            val pdf = pdfDao.getPdfById(id)
            val uri = pdf?.presentation
            // A missing record also ends here, because the safe call leaves uri null.
            if (uri.isNullOrEmpty()) {
                Log.e(TAG, "pdf uri is empty")
                return Result.failure()
            }

            val pdfFileUri = downloadFile(id, uri)

            pdfDao.updatePresentationFile(id, pdfFileUri.toString())

            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "exception: $e")
            Result.failure()
        }
    }

    @Throws(FileNotFoundException::class)
    private suspend fun downloadFile(id: Int, uri: String): Uri {
        val response = fileService.downloadFileWithUrl(uri)
        if (!response.isSuccessful) {
            throw FileNotFoundException("pdf download failed")
        }
        // The random part gives each run a fresh file name, so repeated downloads of one id do not
        // overwrite each other.
        val randomTitle = UUID.randomUUID()
        val ext = uri.substringAfterLast(".").replace('/', '_').replace('\\', '_')
        return writeResponseToFile(
            applicationContext,
            response,
            "pdf-$id-$randomTitle.$ext",
            "pdfs",
        )
    }
}
