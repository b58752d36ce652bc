/*
 * Room access to video_table, keyed by the string videoId. Rows are written by upsert, replacing
 * insert or update, observed as a stream, and deleted by id.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.VideoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {
    @Upsert
    suspend fun upsert(key: VideoEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: VideoEntity)

    /**
     * This has the same REPLACE insert behaviour as insertVideo.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun videoKey(video: VideoEntity)

    @Update (onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVideo(video: VideoEntity)

    /**
     * Emits null while no video has this id, and emits again after any change to video_table.
     */
    @Query("SELECT * FROM video_table WHERE videoId = :id")
    fun getVideoStream(id: String): Flow<VideoEntity?>

    /**
     * Matches the string videoId column. When no row has that id, the delete does nothing.
     */
    @Query("DELETE FROM video_table WHERE videoId = :id")
    suspend fun deleteVideoById(id: String)
}
