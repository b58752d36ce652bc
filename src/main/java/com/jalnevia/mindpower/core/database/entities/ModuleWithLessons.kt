package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills lessons with every LessonEntity whose moduleId equals this module's id, giving an
 * empty list when none match.
 */
data class ModuleWithLessons(
    @Embedded val module: ModuleEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "moduleId",
        entity = LessonEntity::class
    )
    val lessons: List<LessonEntity>
)
