package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As with reminder activities, the id is the server's reminder id.
 */
@Entity(tableName = "reminds_table")
data class ReminderEntity(
    @PrimaryKey
    val id: Int = 0,
    val activity: String,
    val description: String,
    val time: String,
    @ColumnInfo(name = "day_of_week")
    val day: Int
)
