package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "book", keyed by id. The property workerId is stored in column task_id, so raw
 * queries must use task_id. Progression, task_id and local_file_uri may be null.
 */
@Entity(tableName = "book")
data class BookEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "cover") val cover: String,
    @ColumnInfo(name = "image") val image: String,
    @ColumnInfo(name = "authors") val authors: String,
    @ColumnInfo(name = "reading_time") val readingTime: Int,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "file_url") val fileUrl: String,
    @ColumnInfo(name = "language") val language: String,
    @ColumnInfo(name = "is_free") val isFree: Boolean,
    @ColumnInfo(name = "is_locked") val isLocked: Boolean,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
    @ColumnInfo(name = "consume") val consume: Boolean,
    @ColumnInfo(name = "progression") val progression: Double?,
    @ColumnInfo(name = "task_id") val workerId: String?,
    @ColumnInfo(name = "local_file_uri") val localFileUri: String?,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
