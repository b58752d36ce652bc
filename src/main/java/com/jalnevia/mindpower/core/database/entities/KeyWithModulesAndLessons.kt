package com.jalnevia.mindpower.core.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills both lists by matching each child row's key_id to this key's id.
 */
data class KeyWithModulesAndLessons(
    @Embedded val key: KeyDetailsEntity,
    @Relation(
        entity = ModuleEntity::class,
        parentColumn = "id",
        entityColumn = "key_id",
    )
    val modules: List<ModuleWithLessons>,
    @Relation(
        entity = LessonEntity::class,
        parentColumn = "id",
        entityColumn = "key_id",
    )
    val lessons: List<LessonWithAudiosAndTerms>,
)
