package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

data class CategoryWithAll(
    @Embedded
    val category: CategoryEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_ids"
    )
    val meditations: List<MeditationWithKindAndLevel>,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_ids"
    )
    val moods: List<MoodWithKindAndLevel>,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_ids"
    )
    val keys: List<KeyWithLessonsAndLevel>,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_ids"
    )
    val articles: List<ArticleWithLevel>,

    @Relation(
        parentColumn = "id",
        entityColumn = "category_ids"
    )
    val books: List<BookWithLevel>
)
