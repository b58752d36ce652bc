package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName, Room names this table after the class, so it is a separate table from
 * "articles".
 */
@Entity
data class ArticleEntityUpdate (
    @PrimaryKey
    val id: Int,
    val name: String,
    val description: String,
    val cover: String,
    val image: String,
    val language: String,
    val isFree: Boolean,
    val locked: Boolean,
    val isFavorite: Boolean,
    val consumed: Boolean,
    val readingTime: Int,
    val isNew: Boolean,
    val updatedAt: String
)
