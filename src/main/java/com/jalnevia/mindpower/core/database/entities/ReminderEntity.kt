package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As with reminder activities, an id of 0 makes Room assign the key on insert.
 */
@Entity(tableName = "reminders")
data class ReminderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val activity: String,
    val description: String,
    val time: String,
    val day: Int
)
