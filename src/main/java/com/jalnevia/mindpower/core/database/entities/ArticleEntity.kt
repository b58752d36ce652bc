package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row in the "articles" table. The id is the primary key, so there is at most one row per
 * article.
 */
@Entity(tableName = "articles")
data class ArticleEntity(
    @PrimaryKey
    val id: Int,
    val cover: String,
    val image: String,
    val name: String,
    val description: String,
    val language: String,
    val isFree: Boolean,
    val locked: Boolean,
    val isFavorite: Boolean,
    val consumed: Boolean,
    val readingTime: Int,
    val isNew: Boolean,
    val updatedAt: String,
)
