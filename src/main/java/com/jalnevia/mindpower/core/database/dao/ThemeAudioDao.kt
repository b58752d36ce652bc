/*
 * Room access to theme_audio_table: audio rows are written with replace-on-conflict and looked up
 * by their audio_id column.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.ThemeAudioEntity

@Dao
interface ThemeAudioDao {
    /**
     * When the primary key is already present, the old row is deleted and this one takes its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audio: ThemeAudioEntity)

    /**
     * The audio with this audio_id, or null.
     */
    @Query("SELECT * FROM theme_audio_table WHERE audio_id = :id LIMIT 1")
    suspend fun getAudioFromId(id: Int): ThemeAudioEntity?
}
