/*
 * Holds the text labels, slider position, state flags and click callbacks that a player control
 * panel reads.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

/**
 * The class has no logic: each Boolean only carries the current state, and its paired callback
 * just reports the tap.
 */
data class PlayerControlPanelItem(
    val name: String,
    val description: String,
    val currentTime: String,
    val duration: String,
    val positionSlider: Float,
    val onPositionChange: (Float) -> Unit,
    val onSettingsShowClick: () -> Unit,
    val settingsShow: Boolean,
    val isPlay: Boolean,
    val onPlayClick: () -> Unit,
    val favorite: Boolean,
    val onFavoriteClick: () -> Unit,
    val isReplay: Boolean,
    val onReplayClick: () -> Unit,
)
