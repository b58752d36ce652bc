/*
 * Room row for a theme: a preview image URL, an optional video URL and key, and local URIs that
 * default to null until files are stored.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "theme_table",
)
data class ThemeEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    @ColumnInfo(name = "image_preview_url")
    val imagePreviewUrl: String,
    @ColumnInfo(name = "image_local_uri")
    val imageLocalUri: String? = null,
    @ColumnInfo(name = "video_url")
    val videoUrl: String?,
    @ColumnInfo(name = "video_local_uri")
    val videoLocalUri: String? = null,
    val key: String?,
    @Embedded(prefix = "audio_")
    val audio: ThemeAudioEntity? = null,
)
