package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills audios with every AudioEntity whose moodFromId equals this mood's id.
 */
data class MoodWithAudios(
    @Embedded val mood: MoodEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "moodFromId",
        entity = AudioEntity::class
    )
    val audios: List<AudioEntity>
)
