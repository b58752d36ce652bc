/*
 * Joins lessons to PDF resources many-to-many: each row of lesson_with_resource_table links one
 * lesson id to one PdfEntity id.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LessonEntity
import com.jalnevia.mindpower.core.database.entities.PdfEntity

/**
 * One lesson-to-resource (PDF) link; equality compares both ids together.
 */
@Entity(
    tableName = "lesson_with_resource_table",
    primaryKeys = ["lesson_id", "resource_id"],
    foreignKeys = [
        ForeignKey(entity = LessonEntity::class, parentColumns = ["id"], childColumns = ["lesson_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = PdfEntity::class, parentColumns = ["id"], childColumns = ["resource_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("lesson_id"), Index("resource_id")],
)
/**
 * resource_id refers to PdfEntity's id; the pair is the primary key, so a link exists once, and
 * deleting a lesson or PDF row cascades to its links.
 */
data class LessonResourceCrossRef(
    @ColumnInfo(name = "lesson_id") val lessonId: Int,
    @ColumnInfo(name = "resource_id") val resourceId: Int,
)
