package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Same "book" table as BookEntity, with id declared as the key here.
 */
@Entity(
    tableName = "book",
    primaryKeys = ["id"]
)
/**
 * Holds BookEntity's columns except progression, task_id and local_file_uri. Column names must
 * stay in step with BookEntity.
 */
data class BookEntityUpdate(
    val id: Int,
    @ColumnInfo(name = "cover")
    val cover: String,
    @ColumnInfo(name = "image")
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
    @ColumnInfo(name = "is_locked")
    val isLocked: Boolean,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean,
    @ColumnInfo(name = "consume")
    val consume: Boolean,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
