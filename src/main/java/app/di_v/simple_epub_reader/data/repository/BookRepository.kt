package app.di_v.simple_epub_reader.data.repository

import android.util.Log
import app.di_v.simple_epub_reader.data.local.dao.BookDao
import app.di_v.simple_epub_reader.data.local.entities.BookEntity
import java.util.Date
import javax.inject.Inject
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * Book repository for managing book entity db interactions
 *
 * @param booksDao The book data access object injected at runtime
 */
class BookRepository @Inject constructor(private val booksDao: BookDao) {
    /** Returns a [BookEntity] by [id]*/
    suspend fun get(id: Long): BookEntity? {
        return booksDao.get(id)
    }

    /** Returns the saved reading progression of the book with [id], or null if it is unavailable */
    suspend fun getProgression(id: Long): Double? {
        try {
            // Thrown only to reach the catch below, so a missing book yields null like any other
            // failure.
            val book = booksDao.get(id) ?: throw Exception("Cannot find book in database.")
            // No stored value gives null. Malformed JSON throws and is logged, also returning
            // null.
            val locator = book.progression?.let { Locator.fromJSON(JSONObject(it)) }
            return locator?.locations?.progression
        } catch(e: Exception) {
            Log.e("BookRepository", e.toString())
        }
        return null
    }

    /**
     * Inserts a book into the library
     *
     * @param bookId The book id
     * @param href The book's file path
     * @param mediaType The book's [MediaType]
     * @param publication The current book's [Publication]
     *
     * @return Returns 1 if the book is already added, otherwise the result of the upsert
     */
    suspend fun insertBook(bookId: Long, href: String, mediaType: MediaType, publication: Publication): Long {
        val book = booksDao.get(bookId)
        // The same id and path count as already added. The row is left untouched and its saved
        // progress kept. A different path replaces the row.
        if (book != null && book.href == href) return 1
        // A missing author or identifier is stored as an empty string.
        val bookEntity = BookEntity(
            bookId,
            Date().time,
            href,
            publication.metadata.title,
            publication.metadata.authors.firstOrNull()?.name ?: "",
            publication.metadata.identifier ?: "",
            "{}",
            mediaType.toString()
        )
        return booksDao.upsertBook(bookEntity)
    }

    /** Deletes a book from the db */
    suspend fun deleteBook(id: Long) {
        booksDao.deleteBook(id)
    }

    /**
     * Saves the [locator] progression indexed by the book [bookId]
     *
     * @param locator The locator current index
     * @param bookId The book id
     */
    suspend fun saveProgression(locator: Locator, bookId: Long) {
        // Stored as JSON text so that getProgression can rebuild it with Locator.fromJSON.
        val locatorJson = locator.toJSON().toString()
        booksDao.saveProgression(locatorJson, bookId)
    }

}
