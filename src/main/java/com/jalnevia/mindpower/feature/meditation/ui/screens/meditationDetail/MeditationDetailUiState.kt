/*
 * Holds the meditation detail screen state; the defaults describe nothing loaded and nothing
 * playing.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail

import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Meditation

/**
 * Every field has a default, so a no-argument constructor gives the initial state.
 */
data class MeditationDetailUiState(
    val meditation: Meditation? = null,
    val saveToLocalState: SaveState = SaveState.UNKNOWN,
    val audio: List<Audio> = listOf(),
    val isPlayingAudioId: Int? = null,
    val isPlaying: Boolean = false,
    val connectToMediaService: Boolean = false
)
