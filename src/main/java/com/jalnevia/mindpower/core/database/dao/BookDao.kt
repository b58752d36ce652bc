package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.database.entities.BookEntity
import com.jalnevia.mindpower.core.database.entities.BookEntityUpdate
import com.jalnevia.mindpower.core.database.entities.crossRef.BookLevelCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.CategoryBookCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    /**
     * Each emission re-runs the query after any change to the book_table table. It emits null when the
     * id is absent.
     */
    @Transaction
    @Query("SELECT * FROM book_table WHERE id = :id")
    fun getBookStream(id: Int): Flow<BookEntity?>

    @Transaction
    @Query("SELECT * FROM book_table WHERE id = :id")
    suspend fun getBook(id: Int): BookEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: BookEntity)

    @Update(entity = BookEntity::class)
    suspend fun updateBook(book: BookEntityUpdate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryBookCrossRef(crossRef: CategoryBookCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookLevelCrossRef(crossRef: BookLevelCrossRef)

    /**
     * Despite the name, this is an insert with IGNORE. An existing book is not updated, and the
     * call returns -1 for it.
     */
    @Insert(entity = BookEntity::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(book: BookEntityUpdate): Long

    @Query("DELETE FROM book_table WHERE id = :id")
    suspend fun deleteBookFromId(id: Int)

    /**
     * Lists only books that already have a local file recorded by updateLocalFile.
     */
    @Query("SELECT id FROM book_table where file_local_uri is not null")
    suspend fun getBooksId(): List<Int>

    /**
     * Deletes every book that is not saved, i.e. has no local file.
     */
    @Query("DELETE FROM book_table WHERE file_local_uri IS NULL")
    suspend fun deleteAllSaved()

    @Query("UPDATE book_table SET file_local_uri = :uri WHERE id = :id")
    suspend fun updateLocalFile(id: Int, uri: String)

    /**
     * Returns at most five favorites, most recently updated first.
     */
    @Query("SELECT * FROM book_table where is_favorite = :isFavorite order by updated_at desc limit 5")
    fun getFavoriteBooksStream(isFavorite: Boolean = true): Flow<List<BookEntity>>

    /**
     * The books of one language, in the order they were stored.
     */
    @Query("SELECT * FROM book_table WHERE language = :language")
    fun getBooksStream(language: String = AppLanguagesCode.RU.code): Flow<List<BookEntity>>

    @Query("UPDATE book_table SET is_favorite = :isFavorite WHERE id = :id")
    suspend fun updateFavoriteBook(id: Int, isFavorite: Boolean)

    @Query("SELECT * FROM book_table where file_local_uri IS NOT NULL")
    fun getSavedBooksStream(): Flow<List<BookEntity>>

    @Query("UPDATE book_table SET download_worker_id = :workerId WHERE id = :id")
    suspend fun updateWorker(id: Int, workerId: String)

    @Delete
    suspend fun deleteBook(book: BookEntity)

    /**
     * Stores progression as given. No range is enforced here.
     */
    @Query("UPDATE book_table SET progression = :progression WHERE id = :id")
    suspend fun updateProgression(id: Int, progression: Double)
}
