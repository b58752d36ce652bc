/*
 * Room access to user_table, which is read as a single user. insertOrUpdate writes a user, and
 * updateUserPhoto changes the image_url column.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalnevia.mindpower.core.database.entities.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity): Long

    /**
     * Reads the row with ROWID 1, the id under which the one user row is stored.
     */
    @Query ("SELECT * FROM user_table WHERE ROWID = 1")
    suspend fun getUser(): UserEntity?

    @Query ("SELECT * FROM user_table LIMIT 1")
    /**
     * Unlike getUser, this stream takes whichever row comes first rather than ROWID 1. It emits
     * again after each change to user_table.
     */
    fun getFlowUser(): Flow<UserEntity?>

    @Update
    suspend fun updateUser(user: UserEntity)

    @Delete
    suspend fun deleteUser(user: UserEntity)

    @Transaction
    suspend fun insertOrUpdate(user: UserEntity) {
        // updateUser runs only when insertUser returns -1, and both calls share one transaction.
        if (insertUser(user) == -1L) updateUser(user)
    }

    /**
     * With no WHERE clause, every row's image_url is set; passing null clears it.
     */
    @Query ("UPDATE user_table SET image_url = :uri")
    suspend fun updateUserPhoto(uri: String?)
}
