/*
 * Room access to trailer_table. Trailers are found by their language string or by id, and written
 * through insert, update or upsert.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.TrailerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TrailerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrailer(trailer: TrailerEntity)

    /**
     * Returns only the id column of every row, for example [3, 7] when two trailers are stored.
     */
    @Query("SELECT id FROM trailer_table")
    suspend fun getTrailersId(): List<Int>

    /**
     * When several rows share a language, Room returns the first row the query yields, and null
     * when none match.
     */
    @Query("SELECT * FROM trailer_table WHERE language = :lang")
    suspend fun getTrailer(lang: String): TrailerEntity?

    @Query("SELECT * FROM trailer_table WHERE language = :lang")
    fun getTrailerStream(lang: String): Flow<TrailerEntity?>

    @Delete
    suspend fun deleteTrailer(trailer: TrailerEntity)

    @Query ("DELETE FROM trailer_table WHERE id = :id")
    suspend fun deleteTrailerById(id: Int)

    /**
     * Update matches the row by primary key. If no row has that key, nothing is written.
     */
    @Update (onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTrailer (trailer: TrailerEntity)

    @Upsert
    suspend fun upsert(trailer: TrailerEntity): Long
}
