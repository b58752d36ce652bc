package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.ArticleLevelCrossRef

/**
 * Room fills levels with every LevelEntity linked to this article in article_level_table. The list is
 * empty when there are none.
 */
data class ArticleWithLevel(
    @Embedded val article: ArticleEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ArticleLevelCrossRef::class,
            parentColumn = "article_id",
            entityColumn = "level_id",
        ),
    )
    val levels: List<LevelEntity>
)
