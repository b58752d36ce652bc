/*
 * Toggles playback for one audio. isPlaying is fixed when this is built, so a click pauses if it
 * was true and otherwise plays this audio's id.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import com.jalnevia.mindpower.core.model.LessonAudio

internal class LessonDescriptionTabPlayPauseClick(
    private val isPlaying: Boolean,
    private val item: LessonDescriptionTabItem,
    private val audio: LessonAudio
) : Function0<Unit> {
    override fun invoke() {
        if (isPlaying) {
            item.onPauseClick()
        } else {
            item.onPlayClick(audio.id)
        }
    }
}
