/*
 * Room join table linking modules to lessons many-to-many. The two-column primary key keeps each
 * module–lesson pair unique, and deleting a module or a lesson cascades to its rows here.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.ModuleEntity

/**
 * Separate indices on both columns serve cascade deletes and lookups from either end.
 */
@Entity(
    tableName = "module_lesson_table",
    primaryKeys = ["module_id", "lesson_id"],
    foreignKeys = [
        ForeignKey(entity = ModuleEntity::class, parentColumns = ["id"], childColumns = ["module_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LessonEntity::class, parentColumns = ["id"], childColumns = ["lesson_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("module_id"), Index("lesson_id")],
)
data class ModuleLessonCrossRef(
    @ColumnInfo(name = "module_id") val moduleId: Int,
    @ColumnInfo(name = "lesson_id") val lessonId: Int
)
