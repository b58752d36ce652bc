package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationLevelCrossRef

/**
 * Both relations go through the meditation's link tables (meditation_kind_table, meditation_level_table), so either list may be empty or hold several rows.
 */
data class MeditationWithKindAndLevel(
    @Embedded val meditation: MeditationEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MeditationKindCrossRef::class,
            parentColumn = "meditation_id",
            entityColumn = "kind_id",
        ),
    )
    val kinds: List<KindEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MeditationLevelCrossRef::class,
            parentColumn = "meditation_id",
            entityColumn = "level_id",
        ),
    )
    val levels: List<LevelEntity>
)
