/*
 * Bundles a lesson, its video, audio playback status and the UI callbacks into one value for a
 * lesson description tab.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Video

/**
 * Lesson and video may be null, so consumers must handle their absence.
 */
data class LessonDescriptionTabItem(
    val lesson: Lesson?,
    val video: Video?,
    val onVideoPlaying: (Boolean) -> Unit,
    val onOpenPlayerClick: (Int) -> Unit,
    val onPlayClick: (Int) -> Unit,
    val onPauseClick: () -> Unit,
    val isPlayAudioId: Int?,
    val isPlay: Boolean,
    val navToPdf: (Int, Boolean) -> Unit
)
