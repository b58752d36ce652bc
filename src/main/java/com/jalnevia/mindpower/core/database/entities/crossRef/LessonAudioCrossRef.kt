/*
 * Joins lessons to lesson audio many-to-many: each row of lesson_with_audio_table links one lesson
 * id to one LessonAudioEntity id.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.LessonAudioEntity
import com.jalnevia.mindpower.core.database.entities.LessonEntity

/**
 * One lesson-to-audio link; equality compares both ids together.
 */
@Entity(
    tableName = "lesson_with_audio_table",
    primaryKeys = ["lesson_id", "audio_id"],
    foreignKeys = [
        ForeignKey(entity = LessonEntity::class, parentColumns = ["id"], childColumns = ["lesson_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LessonAudioEntity::class, parentColumns = ["id"], childColumns = ["audio_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("lesson_id"), Index("audio_id")],
)
/**
 * The audio side points at LessonAudioEntity, not AudioEntity; the pair is the primary key, so it
 * is stored once, and deleting either parent row cascades to its links.
 */
data class LessonAudioCrossRef(
    @ColumnInfo(name = "lesson_id") val lessonId: Int,
    @ColumnInfo(name = "audio_id") val audioId: Int,
)
