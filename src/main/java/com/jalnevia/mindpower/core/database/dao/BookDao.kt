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
     * Each emission re-runs the query after any change to the books table. It emits null when the
     * id is absent.
     */
    @Transaction
    @Query("SELECT * FROM books WHERE id = :id")
    fun getBookStream(id: Int): Flow<BookEntity?>

    @Transaction
    @Query("SELECT * FROM books WHERE id = :id")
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

    @Query("DELETE FROM books WHERE id = :id")
    suspend fun deleteBookFromId(id: Int)

    /**
     * Lists only books that already have a localFile recorded by updateLocalFile.
     */
    @Query("SELECT id FROM books where localFile is not null")
    suspend fun getBooksId(): List<Int>

    /**
     * Deletes every book with saved = 0, whether or not it has a local file.
     */
    @Query("DELETE FROM books WHERE saved = 0 ")
    suspend fun deleteAllSaved()

    @Query("UPDATE books SET localFile = :uri WHERE id = :id")
    suspend fun updateLocalFile(id: Int, uri: String)

    /**
     * Returns at most five favorites, most recently opened first.
     */
    @Query("SELECT * FROM books where isFavorite = :isFavorite order by last_opened desc limit 5")
    fun getFavoriteBooksStream(isFavorite: Boolean = true): Flow<List<BookEntity>>

    /**
     * The minus sign negates the order column, so DESC yields ascending order. For example, orders
     * 1, 2, 3 become -1, -2, -3 and come back as 1, 2, 3. Rows with a null order sort last.
     */
    @Query("SELECT * FROM books ORDER BY -`order` DESC")
    fun getBooksStream(language: String = AppLanguagesCode.RU.code): Flow<List<BookEntity>>

    @Query("UPDATE books SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun updateFavoriteBook(id: Int, isFavorite: Boolean)

    @Query("SELECT * FROM books where saved = 1")
    fun getSavedBooksStream(): Flow<List<BookEntity>>

    @Query("UPDATE books SET workId = :workerId WHERE id = :id")
    suspend fun updateWorker(id: Int, workerId: String)

    @Delete
    suspend fun deleteBook(book: BookEntity)

    /**
     * Stores progression as given. No range is enforced here.
     */
    @Query("UPDATE books SET progression = :progression WHERE id = :id")
    suspend fun updateProgression(id: Int, progression: Double)
}
