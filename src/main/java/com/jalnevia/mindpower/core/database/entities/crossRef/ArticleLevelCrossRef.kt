/*
 * Join table linking articles and levels many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.ArticleEntity
import com.jalnevia.mindpower.core.database.entities.LevelEntity

/**
 * One article-to-level link; equality compares both ids together.
 */
@Entity(
    tableName = "article_level_table",
    primaryKeys = ["article_id", "level_id"],
    foreignKeys = [
        ForeignKey(entity = ArticleEntity::class, parentColumns = ["id"], childColumns = ["article_id"]),
        ForeignKey(entity = LevelEntity::class, parentColumns = ["id"], childColumns = ["level_id"]),
    ],
    indices = [Index("article_id"), Index("level_id")],
)
/**
 * The composite key rejects a second row for the same pair. Neither foreign key cascades, so
 * deleting an article or level that is still linked here violates its foreign key. Both columns
 * are indexed for lookups from either side.
 */
data class ArticleLevelCrossRef(
    @ColumnInfo(name = "article_id") val articleId: Int,
    @ColumnInfo(name = "level_id") val levelId: Int,
)
