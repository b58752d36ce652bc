package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills levels with every LevelEntity whose articleId equals this article's id. The list is
 * empty when there are none.
 */
data class ArticleWithLevel(
    @Embedded val article: ArticleEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "articleId"
    )
    val levels: List<LevelEntity>
)
