/*
 * Holds the same mood_table column names as MoodEntity but leaves out kind, level, saved and
 * completed, so writing it as a partial entity leaves those columns untouched.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * If a caller omits favorite, it is written as false.
 */
data class MoodEntityUpdate(
    val id: Int,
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
    val locked: Boolean,
    @ColumnInfo(name = "language")
    val language: String,
    val favorite: Boolean = false,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean
)
