package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations match on meditationId, so either list may be empty or hold several rows.
 */
data class MeditationWithKindAndLevel(
    @Embedded val meditation: MeditationEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "meditationId"
    )
    val kinds: List<KindEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "meditationId"
    )
    val levels: List<LevelEntity>
)
