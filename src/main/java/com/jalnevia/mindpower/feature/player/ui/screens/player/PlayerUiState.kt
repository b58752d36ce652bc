/*
 * Holds one immutable snapshot of the player screen state, and every field has a default, so
 * PlayerUiState() builds a blank state.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

/**
 * By default both time labels read "--:--", speed and pitch are 1f with text "0", and isPlay
 * starts true.
 */
data class PlayerUiState(
    val header: String = "",
    val image: String? = null,
    val name: String = "",
    val description: String = "",
    val isPlay: Boolean = true,
    val currentTime: String = "--:--",
    val duration: String = "--:--",
    val position: Float = 0f,
    val favorite: Boolean = false,
    val speed: Float = 1f,
    val speedText: String = "0",
    val pitch: Float = 1f,
    val pitchText: String = "0",
    val isLocalSaved: Boolean = false,
    val isReplay: Boolean = false,
)
