/*
 * Join table linking keys and lessons many to many, one row per pair.
 */
package com.jalnevia.mindpower.core.database.entities.crossRef

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.LessonEntity

/**
 * One key-to-lesson link; equality compares both ids together.
 */
@Entity(
    tableName = "key_lesson_table",
    primaryKeys = ["key_id", "lesson_id"],
    foreignKeys = [
        ForeignKey(entity = KeyEntity::class, parentColumns = ["id"], childColumns = ["key_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LessonEntity::class, parentColumns = ["id"], childColumns = ["lesson_id"], onDelete = ForeignKey.CASCADE),
    ],
    indices = [Index("key_id"), Index("lesson_id")],
)
/**
 * The composite key rejects a second row for the same pair. Both foreign keys cascade, so deleting
 * either a key or a lesson removes its rows here. Both columns are indexed for lookups from either
 * side.
 */
data class KeyLessonCrossRef(
    @ColumnInfo(name = "key_id") val keyId: Int,
    @ColumnInfo(name = "lesson_id") val lessonId: Int,
)
