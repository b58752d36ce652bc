/*
 * Draws the lesson at a given list position as a lesson card, passing through the click callback
 * and the superuser flag.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.feature.key.ui.views.program.LessonCard

internal class LessonItemContent(
    private val items: List<Lesson>,
    private val onLessonClick: (Int, Boolean, Boolean) -> Unit,
    private val isSuperuser: Boolean?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or this lookup throws.
        val lesson = items[index]
        LessonCard(lesson, onLessonClick, false, true, isSuperuser)
    }
}
