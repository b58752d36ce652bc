package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.ModuleEntity
import com.jalnevia.mindpower.core.database.entities.crossRef.ModuleLessonCrossRef

@Dao
interface ModuleDao {
    /**
     * IGNORE keeps an existing module with the same key untouched and returns -1 instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsert(moduleEntity: ModuleEntity): Long

    /**
     * IGNORE keeps a stored module/lesson link when a key is fetched again, as the other link inserts do.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertModuleLessonCrossRef(crossRef: ModuleLessonCrossRef)

    @Query("DELETE FROM module_table")
    suspend fun clear()
}
