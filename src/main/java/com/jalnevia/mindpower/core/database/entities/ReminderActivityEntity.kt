package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate a new key on insert.
 */
@Entity(tableName = "reminderActivity")
data class ReminderActivityEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    val description: String,
    val key: String,
    val language: String
)
