/*
 * Reads and writes kind rows by id; upsert uses REPLACE, so a stored kind is overwritten whole,
 * and a missing id reads as null.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.KindEntity

@Dao
interface KindDao {
    @Query("SELECT * FROM kind_table WHERE id = :id")
    suspend fun getKindFromId(id: Int): KindEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(kind: KindEntity)
}
