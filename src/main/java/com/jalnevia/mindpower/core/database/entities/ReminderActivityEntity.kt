package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is the server's activity id.
 */
@Entity(tableName = "reminder_activities_table")
data class ReminderActivityEntity(
    @PrimaryKey
    val id: Int = 0,
    val name: String,
    val description: String,
    val key: String,
    val language: String
)
