package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The false defaults of isSaved and isCompleted are also the column defaults; that of favorite
 * exists only in Kotlin constructors.
 */
@Entity(tableName = "meditation_table")
data class MeditationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    val name: String,
    val title: String,
    val description: String,
    @ColumnInfo(name = "other_description")
    val otherDescription: String,
    @ColumnInfo(name = "cover_image_url")
    val coverImageUrl: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    val locked: Boolean,
    val language: String,
    val favorite: Boolean = false,
    @ColumnInfo(name = "is_saved", defaultValue = "false")
    val isSaved: Boolean = false,
    @ColumnInfo(name = "completed", defaultValue = "false")
    val isCompleted: Boolean = false,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
)
