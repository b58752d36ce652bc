/*
 * Room access to reminds_table. Reminders are stored and removed by id, and read as a live list, a
 * one-shot list or a single row.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnevia.mindpower.core.database.entities.ReminderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderDao{
    /**
     * REPLACE deletes any row with the same primary key and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminder(remind: ReminderEntity)

    /**
     * The stream emits the full table again after every change, while getReminders reads it once.
     */
    @Query ("SELECT * FROM reminds_table")
    fun getRemindsStream(): Flow<List<ReminderEntity>>

    @Query ("SELECT * FROM reminds_table")
    suspend fun getReminders(): List<ReminderEntity>

    @Query ("SELECT * FROM reminds_table WHERE id = :id")
    suspend fun getRemind(id: Int): ReminderEntity?

    @Query ("DELETE FROM reminds_table WHERE id = :id")
    suspend fun delete(id: Int)
}
