/*
 * Holds the mood detail screen's state, which by default has no mood, an empty audio list, UNKNOWN
 * save status and nothing playing.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.detail

import com.jalnevia.mindpower.core.model.Audio
import com.jalnevia.mindpower.core.model.Mood

data class MoodDetailUiState(
    val mood: Mood? = null,
    val saveToLocalState: SaveState = SaveState.UNKNOWN,
    val audio: List<Audio> = emptyList(),
    val isPlayingAudioId: Int? = null,
    val isPlaying: Boolean = false,
)
