/*
 * Immutable holder of one lesson's id, lock flag, questionnaire URL and key name.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

data class LessonDetails(
    val id: Int,
    val isLessonLocked: Boolean,
    val questionnaireUrl: String,
    val keyName: String
)
