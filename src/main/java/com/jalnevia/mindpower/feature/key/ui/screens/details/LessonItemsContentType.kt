/*
 * Turns a list position into a content type by applying the given function to the lesson at that
 * position.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.Lesson

internal class LessonItemsContentType(
    private val contentType: (Lesson) -> Any?,
    private val items: List<Lesson>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
