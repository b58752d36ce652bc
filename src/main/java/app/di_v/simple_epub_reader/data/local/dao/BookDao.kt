package app.di_v.simple_epub_reader.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.di_v.simple_epub_reader.data.local.entities.BookEntity

@Dao
interface BookDao{

    /**
     * LiveData emits the full list again whenever my_books changes.
     */
    @Query("SELECT * from my_books")
    fun getAllBooks(): LiveData<List<BookEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from my_books where id = :id")
    suspend fun get(id: Long): BookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBook(book: BookEntity): Long

    @Query("DELETE FROM my_books where id = :bookId")
    suspend fun deleteBook(bookId: Long)

    /**
     * Changes no row when the id is absent, and the locator is stored as a string.
     */
    @Query("UPDATE my_books set progression_locator = :locator where id = :id")
    suspend fun saveProgression(locator: String, id: Long)

}
