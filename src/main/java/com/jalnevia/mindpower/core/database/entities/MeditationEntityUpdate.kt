/*
 * Holds a meditation row's column values under the same snake_case column names, but without the
 * completed and saved flags that MeditationEntity carries.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * favorite and isFree fall back to false when a caller leaves them out.
 */
data class MeditationEntityUpdate(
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
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    val favorite: Boolean = false,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean = false
)
