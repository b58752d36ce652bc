/*
 * Room access to term_table: it upserts one term and returns Room's row id, or wipes the table.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.TermEntity

@Dao
interface TermDao {
    @Upsert
    suspend fun upsert(termEntity: TermEntity): Long

    @Query("DELETE FROM term_table")
    suspend fun clear()
}
