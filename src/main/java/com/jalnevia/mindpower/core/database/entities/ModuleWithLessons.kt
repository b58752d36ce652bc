package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.ModuleLessonCrossRef

/**
 * Room fills lessons with every LessonEntity linked to this module in module_lesson_table, giving
 * an empty list when none match.
 */
data class ModuleWithLessons(
    @Embedded val module: ModuleEntity,
    @Relation(
        entity = LessonEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ModuleLessonCrossRef::class,
            parentColumn = "module_id",
            entityColumn = "lesson_id",
        ),
    )
    val lessons: List<LessonEntity>
)
