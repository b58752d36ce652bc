/*
 * Bundles one mood, its audio list, the save and playback flags and the click callbacks into a
 * single value that MoodDetailContent renders.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail

import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Mood

/**
 * The mood and the playing audio id may both be null.
 */
data class MoodDetailContentItem(
    val mood: Mood?,
    val audioList: List<Audio>,
    val onBackClick: () -> Unit,
    val isSavedToLocal: Boolean,
    val onSaveClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onOpenPlayerClick: (Int) -> Unit,
    val onPlayClick: (Int) -> Unit,
    val onPauseClick: () -> Unit,
    val isPlayAudioId: Int?,
    val isPlay: Boolean
    )
