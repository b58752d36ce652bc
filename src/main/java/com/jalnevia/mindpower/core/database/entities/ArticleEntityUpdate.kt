package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * A partial row of "article_table" for @Update/@Upsert(entity = ArticleEntity::class): its fields
 * are matched to the article columns by name.
 */
data class ArticleEntityUpdate (
    val id: Int,
    val name: String,
    val description: String,
    @ColumnInfo(name = "cover_uri")
    val cover: String,
    @ColumnInfo(name = "image_uri")
    val image: String,
    val language: String,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
    val locked: Boolean,
    @ColumnInfo(name = "is_favorite")
    val isFavorite: Boolean,
    val consumed: Boolean,
    @ColumnInfo(name = "reading_time")
    val readingTime: Int,
    @ColumnInfo(name = "is_new")
    val isNew: Boolean,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
