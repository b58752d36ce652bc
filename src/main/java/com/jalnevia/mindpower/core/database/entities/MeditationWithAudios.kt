package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads every AudioEntity whose meditationId equals this meditation's id; empty when none
 * match.
 */
data class MeditationWithAudios(
    @Embedded val meditation: MeditationEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "meditationId"
    )
    val audios: List<AudioEntity>
)
