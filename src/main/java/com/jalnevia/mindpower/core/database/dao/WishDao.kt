/*
 * Room access to wishes_table. Wishes are written whole or in lists with replace-on-conflict, read
 * by id or as streams, deleted by id, and have their active flag switched by updateActive.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalnevia.mindpower.core.database.entities.WishEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WishDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWish(wish: WishEntity)

    /**
     * Each entity in the list that conflicts replaces its row, and the others are inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWishes(wishes: List<WishEntity>)

    /**
     * Update matches by primary key. If no row has that key, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWish(wish: WishEntity)

    @Query("SELECT * FROM wishes_table")
    fun getWishesStream(): Flow<List<WishEntity>>

    @Query("SELECT * FROM wishes_table WHERE id = :id")
    fun getWishStream(id: Int): Flow<WishEntity?>

    @Query("SELECT * FROM wishes_table WHERE id = :id")
    suspend fun getWish(id: Int): WishEntity?

    @Query("DELETE FROM wishes_table WHERE id = :id")
    suspend fun deleteWish (id: Int)

    /**
     * Writes only is_active and the caller's modified string, leaving the other columns as they
     * are. If no row has the id, nothing is written.
     */
    @Query("UPDATE wishes_table SET is_active = :isActive, modified = :modified WHERE id = :id")
    suspend fun updateActive(id: Int, isActive: Boolean, modified: String)
}
