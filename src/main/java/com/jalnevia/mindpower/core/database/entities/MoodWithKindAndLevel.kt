package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list holds the rows whose id equals this mood's kind or level value. It is empty when none
 * match.
 */
data class MoodWithKindAndLevel(
    @Embedded val mood: MoodEntity,
    @Relation(
        parentColumn = "kind",
        entityColumn = "id",
        entity = KindEntity::class,
    )
    val kinds: List<KindEntity>,
    @Relation(
        parentColumn = "level",
        entityColumn = "id",
        entity = LevelEntity::class,
    )
    val levels: List<LevelEntity>
)
