/*
 * Room access to the `books` table: a live list ordered newest first, lookup, upsert and delete by
 * id, and saving a reading position; every call except the list is a suspend call.
 */
package app.di_v.simple_epub_reader.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.di_v.simple_epub_reader.data.local.entities.BookEntity

@Dao
interface BookDao{

    /**
     * LiveData emits the full list again whenever books changes, newest first.
     */
    @Query("SELECT * FROM books ORDER BY creation_date desc")
    fun getAllBooks(): LiveData<List<BookEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM books WHERE id = :id")
    suspend fun get(id: Long): BookEntity?

    @Upsert
    suspend fun upsertBook(book: BookEntity): Long

    @Query("DELETE FROM books WHERE id = :bookId")
    suspend fun deleteBook(bookId: Long)

    /**
     * Writes the locator string into the `progression` column; an unknown id updates no row.
     */
    @Query("UPDATE books SET progression = :locator WHERE id= :id")
    suspend fun saveProgression(locator: String, id: Long)

}
