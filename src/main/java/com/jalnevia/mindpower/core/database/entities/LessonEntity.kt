/*
 * Defines the Room table lesson_table, which holds one row per lesson keyed by id, with its
 * display text, media references, access flags and practice details. asExternalModel turns each
 * row into a Lesson and copies every column except resource_title and resource_description.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lesson_table")
data class LessonEntity(
    @PrimaryKey
    val id: Int,
    val image: String?,
    @ColumnInfo(name = "lesson_preview_image")
    val lessonPreviewImage: String?,
    val type: String,
    val number: Int,
    val name: String,
    val time: String,
    @ColumnInfo(name = "is_free")
    val isFree: Boolean,
    val locked: Boolean,
    val description: String,
    @ColumnInfo(name = "lesson_video_id")
    val lessonVideoId: String?,
    @ColumnInfo(name = "lesson_presentation")
    val lessonPresentation: String?,
    @ColumnInfo(name = "lesson_presentation_file")
    val lessonPresentationFile: String?,
    @ColumnInfo(name = "lesson_presentation_description")
    val lessonPresentationDescription: String?,
    @ColumnInfo(name = "lesson_presentation_author")
    val lessonPresentationAuthor: String?,
    @ColumnInfo(name = "lesson_title")
    val lessonTitle: String?,
    @ColumnInfo(name = "lesson_description")
    val lessonDescription: String?,
    @ColumnInfo(name = "lesson_description_below")
    val lessonDescriptionBelow: String?,
    val module: Int,
    @ColumnInfo(name = "resource_title")
    val resourceTitle: String?,
    @ColumnInfo(name = "resource_description")
    val resourceDescription: String?,
    @ColumnInfo(name = "practice_icon_type")
    val practiceIconType: String?,
    @ColumnInfo(name = "practice_title")
    val practiceTitle: String?,
    @ColumnInfo(name = "practice_goal_text_collapsed")
    val practiceGoalTextCollapsed: String?,
    @ColumnInfo(name = "practice_goal_text_expanded")
    val practiceGoalTextExpanded: String?,
    @ColumnInfo(name = "practice_description")
    val practiceDescription: String?,
    @ColumnInfo(name = "practice_goals")
    val practiceGoals: List<String>?,
    @ColumnInfo(name = "lesson_video_preview_image")
    val lessonVideoPreviewImage: String?
)
