/*
 * Reads a level by id and stores levels with REPLACE, so a level saved again overwrites the stored
 * row whole.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.LevelEntity

@Dao
interface LevelDao {
    @Query("SELECT * FROM level_table WHERE id = :id")
    suspend fun getLevelFromId(id: Int): LevelEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(level: LevelEntity)
}
