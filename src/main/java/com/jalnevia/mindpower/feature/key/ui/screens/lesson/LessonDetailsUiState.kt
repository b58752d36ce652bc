/*
 * Holds an immutable snapshot of the lesson details screen: the lesson, its video and audio,
 * playback flags, dialog visibility and the selected tab.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.model.Video

/**
 * Only lesson and keyName must be given; by default nothing is loading or playing, the audio list
 * is empty and tab 0 is selected.
 */
data class LessonDetailsUiState(
    val lesson: Lesson?,
    val keyName: String,
    val video: Video? = null,
    val loading: Boolean = false,
    val audioList: List<LessonAudio> = emptyList(),
    val isPlayingAudioId: Int? = null,
    val isPlaying: Boolean = false,
    val connectToMediaService: Boolean = false,
    val showNoAudioDialog: Boolean = false,
    val selectedTabIndex: Int = 0,
)
