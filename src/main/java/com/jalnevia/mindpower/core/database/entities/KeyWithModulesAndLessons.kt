package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.Junction
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyLessonCrossRef
import com.jalnevia.mindpower.core.database.entities.crossRef.KeyModuleCrossRef

/**
 * Room fills both lists through key_module_table and key_lesson_table, by this key's id.
 */
data class KeyWithModulesAndLessons(
    @Embedded val key: KeyDetailsEntity,
    @Relation(
        entity = ModuleEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = KeyModuleCrossRef::class,
            parentColumn = "key_id",
            entityColumn = "module_id",
        ),
    )
    val modules: List<ModuleWithLessons>,
    @Relation(
        entity = LessonEntity::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = KeyLessonCrossRef::class,
            parentColumn = "key_id",
            entityColumn = "lesson_id",
        ),
    )
    val lessons: List<LessonWithAudiosAndTerms>,
)
