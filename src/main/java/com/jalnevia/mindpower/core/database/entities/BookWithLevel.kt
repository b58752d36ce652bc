package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * levels holds every LevelEntity whose book_id equals this book's id.
 */
data class BookWithLevel(
    @Embedded val book: BookEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "book_id"
    )
    val levels: List<LevelEntity>
)
