/*
 * Room access to reminder_activities_table. Callers replace the whole set of activities through
 * overwriteActivities and read them back as a list or one at a time by id.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalnevia.mindpower.core.database.entities.ReminderActivityEntity

@Dao
interface ReminderActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivities(activities: List<ReminderActivityEntity>)


    /**
     * This query does not suspend, so it blocks the calling thread; Room rejects it on the main
     * thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM reminder_activities_table")
    fun getActivities(): List<ReminderActivityEntity>

    @Query("DELETE FROM reminder_activities_table")
    suspend fun clearTable()

    @Query("SELECT * FROM reminder_activities_table WHERE id = :id")
    fun getActivity(id: Int): ReminderActivityEntity

    /**
     * Both steps run in one transaction, so readers never see the table empty between the clear
     * and the insert. A failed insert also rolls back the clear.
     */
    @Transaction
    suspend fun overwriteActivities(activities: List<ReminderActivityEntity>) {
        clearTable()
        insertActivities(activities)
    }
}
