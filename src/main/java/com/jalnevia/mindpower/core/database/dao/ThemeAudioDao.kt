package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.ThemeAudioEntity

@Dao
interface ThemeAudioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audio: ThemeAudioEntity)

    /**
     * Several rows may share a theme_id, so only one comes back, in no set order, or null.
     */
    @Query("SELECT * FROM theme_audio WHERE theme_id = :id LIMIT 1")
    suspend fun getAudioFromId(id: Int): ThemeAudioEntity?
}
