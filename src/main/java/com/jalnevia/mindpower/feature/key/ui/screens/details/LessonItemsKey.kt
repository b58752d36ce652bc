/*
 * Turns a list position into a key by applying the given function to the lesson at that position.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.Lesson

internal class LessonItemsKey(
    private val key: (Lesson) -> Any,
    private val items: List<Lesson>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
