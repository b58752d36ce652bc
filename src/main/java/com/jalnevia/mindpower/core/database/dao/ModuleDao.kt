package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.ModuleEntity
import com.jalnevia.mindpower.core.database.entities.crossRef.ModuleLessonCrossRef

@Dao
interface ModuleDao {
    /**
     * Inserts a new module or updates the stored one in place, so its link rows stay.
     */
    @Upsert
    suspend fun upsert(moduleEntity: ModuleEntity): Long

    /**
     * IGNORE keeps a stored module/lesson link when a key is fetched again, as the other link inserts do.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertModuleLessonCrossRef(crossRef: ModuleLessonCrossRef)

    @Query("DELETE FROM module_table")
    suspend fun clear()
}
