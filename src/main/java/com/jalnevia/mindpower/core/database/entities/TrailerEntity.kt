/*
 * Room row in trailer_table: one trailer per id, with its language, video id and an optional
 * preview image.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("trailer_table")
data class TrailerEntity(
    @PrimaryKey
    val id: Int,
    val language: String,
    @ColumnInfo(name = "video_id")
    val videoId: String,
    @ColumnInfo(name = "video_image_preview")
    val videoImagePreview: String?,
)
