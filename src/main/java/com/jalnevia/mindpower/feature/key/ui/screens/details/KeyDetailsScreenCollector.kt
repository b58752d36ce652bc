/*
 * A flow collector that passes each emitted LessonDetails straight to navToLesson, so each
 * emission triggers one navigation.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import kotlinx.coroutines.flow.FlowCollector

internal class KeyDetailsScreenCollector(
    private val navToLesson: (LessonDetails) -> Unit,
) : FlowCollector<LessonDetails> {
    override suspend fun emit(value: LessonDetails) {
        navToLesson(value)
    }
}
