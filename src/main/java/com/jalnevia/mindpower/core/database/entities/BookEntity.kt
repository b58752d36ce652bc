package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "book_table", keyed by id. The property workerId is stored in column download_worker_id,
 * so raw queries must use it. Progression, download_worker_id and file_local_uri may be null.
 */
@Entity(tableName = "book_table")
data class BookEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "cover_uri") val cover: String,
    @ColumnInfo(name = "image_uri") val image: String,
    @ColumnInfo(name = "authors") val authors: String,
    @ColumnInfo(name = "reading_time") val readingTime: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "file_url") val fileUrl: String,
    @ColumnInfo(name = "language") val language: String,
    @ColumnInfo(name = "is_free") val isFree: Boolean,
    @ColumnInfo(name = "locked") val isLocked: Boolean,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
    @ColumnInfo(name = "consumed") val consume: Boolean,
    @ColumnInfo(name = "progression") val progression: Double?,
    @ColumnInfo(name = "download_worker_id") val workerId: String?,
    @ColumnInfo(name = "file_local_uri") val localFileUri: String?,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
