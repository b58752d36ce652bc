package com.jalnevia.mindpower.core.database.entities

/**
 * Fields reach Lesson only when asExternalModel passes them on; resourceTitle and
 * resourceDescription are not passed, so Lesson keeps its defaults for those parameters.
 */
data class LessonEntity(
    val id: Int,
    val image: String?,
    val lessonPreviewImage: String?,
    val type: String,
    val number: Int,
    val name: String,
    val time: String,
    val isFree: Boolean,
    val locked: Boolean,
    val description: String,
    val lessonVideoId: String?,
    val lessonPresentation: String?,
    val lessonPresentationFile: String?,
    val lessonPresentationDescription: String?,
    val lessonPresentationAuthor: String?,
    val lessonTitle: String?,
    val lessonDescription: String?,
    val lessonDescriptionBelow: String?,
    val module: Int,
    val resourceTitle: String?,
    val resourceDescription: String?,
    val practiceIconType: String?,
    val practiceTitle: String?,
    val practiceGoalTextCollapsed: String?,
    val practiceGoalTextExpanded: String?,
    val practiceDescription: String?,
    val practiceGoals: List<String>?,
    val lessonVideoPreviewImage: String?
)
