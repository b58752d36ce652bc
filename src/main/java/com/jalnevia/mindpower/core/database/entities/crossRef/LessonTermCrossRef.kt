/*
 * Joins lessons to terms many-to-many: each row of lesson_term_table links one lesson id to one
 * term id.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.TermEntity

/**
 * One lesson-to-term link; equality compares both ids together.
 */
@Entity(
    tableName = "lesson_term_table",
    primaryKeys = ["lesson_id", "term_id"],
    foreignKeys = [
        ForeignKey(entity = LessonEntity::class, parentColumns = ["id"], childColumns = ["lesson_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = TermEntity::class, parentColumns = ["id"], childColumns = ["term_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("lesson_id"), Index("term_id")],
)
/**
 * The pair is the primary key, so a term is linked to a lesson once; deleting either parent row
 * cascades to its links, and both columns are indexed.
 */
data class LessonTermCrossRef(
    @ColumnInfo(name = "lesson_id") val lessonId: Int,
    @ColumnInfo(name = "term_id") val termId: Int,
)
