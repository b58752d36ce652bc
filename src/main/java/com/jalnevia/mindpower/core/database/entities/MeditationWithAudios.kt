package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.MeditationAudioCrossRef

/**
 * Room loads every AudioEntity linked to this meditation in meditation_audio_table; empty when none
 * match.
 */
data class MeditationWithAudios(
    @Embedded val meditation: MeditationEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MeditationAudioCrossRef::class,
            parentColumn = "meditation_id",
            entityColumn = "audio_id",
        ),
    )
    val audios: List<AudioEntity>
)
