package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodAudioCrossRef

/**
 * Room fills audios with every AudioEntity linked to this mood in mood_audio_table.
 */
data class MoodWithAudios(
    @Embedded val mood: MoodEntity,
    @Relation(
        entity = AudioEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MoodAudioCrossRef::class,
            parentColumn = "mood_id",
            entityColumn = "audio_id",
        ),
    )
    val audios: List<AudioEntity>
)
