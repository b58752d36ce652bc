package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updatedAt has an empty-string default in the table schema. The false defaults of favorite,
 * isSaved and isCompleted exist only in Kotlin constructors.
 */
@Entity(tableName = "meditations")
data class MeditationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    val otherDescription: String,
    val coverImageUrl: String,
    val imageUrl: String,
    @ColumnInfo(defaultValue = "")
    val updatedAt: String,
    val locked: Boolean,
    val language: String,
    val favorite: Boolean = false,
    val isSaved: Boolean = false,
    val isCompleted: Boolean = false,
    val isNew: Boolean,
    val isFree: Boolean,
)
