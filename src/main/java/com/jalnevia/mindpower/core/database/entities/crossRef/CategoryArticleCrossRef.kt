/*
 * Join table linking categories and articles many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.ArticleEntity
import com.jalnevia.mindpower.core.database.entities.CategoryEntity

/**
 * One category-to-article link; equality compares both ids together.
 */
@Entity(
    tableName = "category_article_table",
    primaryKeys = ["category_id", "article_id"],
    foreignKeys = [
        ForeignKey(entity = CategoryEntity::class, parentColumns = ["id"], childColumns = ["category_id"]),
        ForeignKey(entity = ArticleEntity::class, parentColumns = ["id"], childColumns = ["article_id"]),
    ],
    indices = [Index("category_id"), Index("article_id")],
)
/**
 * The composite key rejects a second row for the same pair. Neither foreign key cascades, so
 * deleting a category or article that is still linked here violates its foreign key. Both columns
 * are indexed for lookups from either side.
 */
data class CategoryArticleCrossRef(
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @ColumnInfo(name = "article_id") val articleId: Int,
)
