/*
 * Groups the lesson, video, loading, tab and audio-playback state with the callbacks that report
 * user actions into one value.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Video

/**
 * As a data class, its equality also compares the lambda fields, and showNoAudioDialog is the only
 * field with a default (false).
 */
data class LessonDetailsContentItem(
    val lesson: Lesson?,
    val keyName: String,
    val video: Video?,
    val onVideoPlaying: (Boolean) -> Unit,
    val loading: Boolean,
    val navBack: () -> Unit,
    val onOpenPlayerClick: (resId: Int) -> Unit,
    val onPlayClick: (resId: Int) -> Unit,
    val onPauseClick: () -> Unit,
    val isPlayAudioId: Int?,
    val isPlay: Boolean,
    val showNoAudioDialog: Boolean = false,
    val onDismissNoAudioDialog: () -> Unit,
    val navToPdf: (Int, isFree: Boolean) -> Unit,
    val selectedTabIndex: Int,
    val onTabSelected: (Int) -> Unit
)
