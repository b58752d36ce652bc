package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row in the "article_table" table. The id is the primary key, so there is at most one row per
 * article.
 */
@Entity(tableName = "article_table")
data class ArticleEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "cover_uri")
    val cover: String,
    @ColumnInfo(name = "image_uri")
    val image: String,
    val name: String,
    val description: String,
    val language: String,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
    val locked: Boolean,
    @ColumnInfo(name = "is_favorite", defaultValue = "false")
    val isFavorite: Boolean,
    val consumed: Boolean,
    @ColumnInfo(name = "reading_time")
    val readingTime: Int,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
)
