/*
 * Turns an open-player request into a no-argument function, so a click handler can pass this
 * audio's id to the tab item.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import com.jalnevia.mindpower.core.model.LessonAudio

internal class LessonDescriptionTabOpenPlayerClick(
    private val item: LessonDescriptionTabItem,
    private val audio: LessonAudio
) : Function0<Unit> {
    override fun invoke() {
        item.onOpenPlayerClick(audio.id)
    }
}
