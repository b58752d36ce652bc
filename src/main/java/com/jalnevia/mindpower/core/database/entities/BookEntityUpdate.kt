package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * Holds BookEntity's columns except progression, download_worker_id and file_local_uri (a partial
 * row for @Update(entity = BookEntity::class)). Column names must
 * stay in step with BookEntity.
 */
data class BookEntityUpdate(
    val id: Int,
    @ColumnInfo(name = "cover_uri")
    val cover: String,
    @ColumnInfo(name = "image_uri")
    val image: String,
    @ColumnInfo(name = "authors")
    val authors: String,
    @ColumnInfo(name = "reading_time")
    val readingTime: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "file_url")
    val fileUrl: String,
    @ColumnInfo(name = "language")
    val language: String,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
    @ColumnInfo(name = "locked")
    val isLocked: Boolean,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean,
    @ColumnInfo(name = "consumed")
    val consume: Boolean,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
