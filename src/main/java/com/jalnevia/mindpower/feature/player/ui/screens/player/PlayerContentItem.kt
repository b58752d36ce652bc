/*
 * Carries the state and user-action callbacks for a player screen in one immutable holder: texts,
 * image, play/saved/favorite/replay flags, times, slider position, speed and pitch, each paired
 * with its handler. Changed state needs a new instance, such as via copy.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

/**
 * The generated equals also compares the lambda fields by reference, so two instances with
 * identical display values but newly created callbacks are unequal.
 */
data class PlayerContentItem(
    val onBackClick: () -> Unit,
    val title: String,
    val isSaved: Boolean,
    val onSavedClick: () -> Unit,
    val image: String?,
    val name: String,
    val description: String,
    val isPlay: Boolean,
    val onPlayClick: () -> Unit,
    val currentTime: String,
    val duration: String,
    val positionSlider: Float,
    val onPositionChange: (Float) -> Unit,
    val favorite: Boolean,
    val onFavoriteClick: () -> Unit,
    val speed: Float,
    val speedText: String,
    val onSpeedChange: (Float) -> Unit,
    val pitch: Float,
    val pitchText: String,
    val onPitchChange: (Float) -> Unit,
    val isReplay: Boolean,
    val onReplayClick: () -> Unit,
)
