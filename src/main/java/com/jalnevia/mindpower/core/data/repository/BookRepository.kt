/*
 * Keeps a local book database in step with a remote book service and exposes the stored books as
 * Flows. Each read stream comes from the DAO, is mapped to the external Book model and runs
 * upstream on the IO dispatcher. A favorite change goes to the server first and then to the DAO.
 * fetchBooks pulls one page from the service, stores each book and its category and level links
 * through upsertBook, then deletes local books whose ids were absent from that page.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.BookDao
import com.jalnevia.mindpower.core.database.entities.BookEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.database.entities.crossRef.BookLevelCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryBookCrossRef
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.network.model.BookModel
import com.jalnevia.mindpower.core.network.service.BookService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import retrofit2.HttpException

class BookRepository @Inject constructor(
    private val service: BookService,
    private val dao: BookDao
) {
    companion object {
        /**
         * Used as the log tag for every error this repository logs.
         */
        private val TAG = BookRepository::class.simpleName
    }

    /**
     * mapNotNull drops null rows, so a missing book emits nothing rather than null, and flowOn
     * moves the DAO query and the mapping onto the IO dispatcher.
     */
    fun getBookStream(id: Int): Flow<Book> =
        dao.getBookStream(id)
            .mapNotNull { it?.asExternalModel() }
            .flowOn(Dispatchers.IO)

    fun getFavoriteBookStream(): Flow<List<Book>> =
        dao.getFavoriteBooksStream()
            .map { it.map(BookEntity::asExternalModel) }
            .flowOn(Dispatchers.IO)

    fun getSavedBooksStream(): Flow<List<Book>> =
        dao.getSavedBooksStream()
            .map { it.map(BookEntity::asExternalModel) }
            .flowOn(Dispatchers.IO)

    suspend fun updateFavorite(id: Int, isFavorite: Boolean) {
        // Only HttpException and IOException are caught: a rejected or unreachable server call still
        // updates the local flag, while any other exception skips the DAO update.
        try {
            if (isFavorite) service.addFavorite(id)
            else service.deleteFavorite(id)
        } catch (e: HttpException) {
            Log.e(TAG, "::updateFavorite($id) failed, e=$e")
        } catch (e: IOException) {
            Log.e(TAG, "::updateFavorite($id) failed, e=$e")
        }
        dao.updateFavoriteBook(id, isFavorite)
    }

    suspend fun saveWorker(id: Int, workerId: String) {
        dao.updateWorker(id, workerId)
    }

    suspend fun deleteAllSaved() {
        dao.deleteAllSaved()
    }

    /**
     * Returns true whenever a results list arrived, even if some upserts or deletes failed,
     * because those failures are caught and logged one by one.
     */
    suspend fun fetchBooks(limit: Int = 500, offset: Int = 0): Boolean {
        return try {
            val response = service.fetchBooks(limit, offset)
            // The id snapshot is read before any upsert, so it holds only the books that were
            // stored before this fetch.
            val origins = dao.getBooksId()
            val new = mutableListOf<Int>()
            // If the body or its results are null, nothing is upserted or deleted and the call
            // returns false.
            val results = response.body()?.results ?: return false
            results.forEach {
                upsertBook(it)
                new.add(it.id)
            }

            // Remove local books that are no longer returned by the server
            origins.forEach {
                // For example, with stored ids [1, 2, 3] and fetched ids [2, 3, 4], only book 1 is
                // deleted, and book 4 was already upserted.
                if (!new.contains(it)) {
                    try {
                        dao.deleteBookFromId(it)
                    } catch (e: Exception) {
                        Log.e(TAG, "::fetchBooks() -> delete book $it failed, e=$e")
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "::fetchBooks() failed, e=$e")
            false
        }
    }

    private suspend fun upsertBook(book: BookModel) {
        // Any failure is logged and swallowed, so a book can end up stored with only some of its
        // links, and fetchBooks still records its id and keeps it.
        try {
            dao.upsert(book.asEntity())

            // Adds one category link row for each category id on the book.
            book.category.forEach {
                dao.insertCategoryBookCrossRef(
                    CategoryBookCrossRef(
                        categoryId = it,
                        bookId = book.id
                    )
                )
            }

            // Adds one level link row for each level id, keyed by this book's id.
            book.level.forEach {
                dao.insertBookLevelCrossRef(
                    BookLevelCrossRef(
                        bookId = book.id,
                        levelId = it
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "::upsertBook(id=${book.id}) failed, e=$e")
        }
    }

    /**
     * Passes the progress value straight to the DAO, with no range check here.
     */
    suspend fun progress(id: Int, progress: Double) {
        dao.updateProgression(id, progress)
    }

}
