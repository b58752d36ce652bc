/*
 * Maps one mood to one row of mood_table, keyed by id. Kind and level are flattened into the same
 * row, under columns prefixed kind_ and level_.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room reads kind or level back as null only when all of its prefixed columns are null. Saved and
 * completed carry column defaults, so an insert that omits them stores false.
 */
@Entity(tableName = "mood_table")
data class MoodEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val title: String,
    val description: String,
    @ColumnInfo(name = "other_description")
    val otherDescription: String,
    @ColumnInfo(name = "cover_image")
    val coverImageUrl: String,
    @ColumnInfo(name = "image")
    val imageUrl: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    @Embedded(prefix = "kind_")
    val kind: KindEntity?,
    @Embedded(prefix = "level_")
    val level: LevelEntity?,
    val locked: Boolean,
    @ColumnInfo(name = "language")
    val language: String,
    val favorite: Boolean,

    @ColumnInfo(defaultValue = "false")
    val saved: Boolean,
    @ColumnInfo(name = "completed", defaultValue = "false")
    val isCompleted: Boolean,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
)
