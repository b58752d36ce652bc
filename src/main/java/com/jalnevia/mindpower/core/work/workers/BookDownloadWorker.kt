/*
 * Downloads a book's file in the background and records where it was saved. doWork reads the book
 * id from the input data and looks the book up through BookDao. It passes the book's fileUrl to
 * downloadFile, then stores the returned Uri as the book's local file, so the database changes
 * only after the file is written.
 */
package com.jalnevia.mindpower.core.work.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalnevia.mindpower.core.database.dao.BookDao
import com.jalnevia.mindpower.core.network.service.FileService
import com.jalnevia.mindpower.core.work.utils.writeResponseToFile
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.FileNotFoundException
import java.util.UUID

@HiltWorker
class BookDownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileService: FileService,
    private val bookDao: BookDao
) :
    CoroutineWorker(
        appContext = appContext,
        params = workerParams
    ) {
    companion object {
        private const val TAG = "DownloadWorker"
    }

    override suspend fun doWork(): Result {
        try {
            // -1 is the default for an absent key, so it signals that no id was supplied.
            val bookId = inputData.getInt("work_key_book_id", -1)
            if (bookId == -1) {
                Log.e(TAG, "book id not found")
                return Result.failure()
            }
            // A missing book makes !! throw, and the catch below turns that into a failure.
            val entityBook = bookDao.getBook(id = bookId)!!
            val uri = downloadFile(url = entityBook.fileUrl)

            bookDao.updateLocalFile(id = bookId, uri = uri.toString())

            return Result.success()

        } catch (e: Exception) {
            // Every exception from the lookup, download or update ends as failure rather than
            // retry.
            Log.e(TAG, "exception: $e")
            return Result.failure()
        }
    }

    @Throws(FileNotFoundException::class)
    private suspend fun downloadFile(url: String): Uri {

        val response = fileService.downloadFileWithUrl(url)
        // A non-successful response is thrown as FileNotFoundException, so doWork handles it like
        // any other error.
        if (!response.isSuccessful) {
            throw FileNotFoundException("book download failed")
        }
        // Stored as "book-<random uuid>.<extension taken from the url>"
        val name = "book-${UUID.randomUUID()}.${url.substringAfterLast(".")}"

        // For a url ending in "story.epub" the name is "book-<uuid>.epub"; the random part keeps
        // repeated downloads from sharing a name.
        return writeResponseToFile(
            applicationContext, response,
            fileName = name, dir = "books")
    }

}
