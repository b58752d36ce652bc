package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodKindCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.MoodLevelCrossRef

/**
 * Each list holds the rows linked to this mood in mood_kind_table or mood_level_table. It is empty when none
 * match.
 */
data class MoodWithKindAndLevel(
    @Embedded val mood: MoodEntity,
    @Relation(
        entity = KindEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MoodKindCrossRef::class,
            parentColumn = "mood_id",
            entityColumn = "kind_id",
        ),
    )
    val kinds: List<KindEntity>,
    @Relation(
        entity = LevelEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = MoodLevelCrossRef::class,
            parentColumn = "mood_id",
            entityColumn = "level_id",
        ),
    )
    val levels: List<LevelEntity>
)
