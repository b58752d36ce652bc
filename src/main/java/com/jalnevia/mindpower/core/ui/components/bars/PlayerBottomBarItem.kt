/*
 * Holds the display text, playback position, play flag, callbacks and swipe state that one bottom
 * bar is built from, as a plain immutable data class.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

/**
 * The opt-in is needed because the SwipeableState field comes from an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
data class PlayerBottomBarItem(
    val name: String,
    val description: String?,
    val currentTime: String,
    val duration: String,
    val position: Float,
    val onChangePosition: (value: Float) -> Unit,
    val isPlay: Boolean,
    val onPlayerClick: () -> Unit,
    val onMediaControlClick: () -> Unit,
    val swipeEnable: Boolean,
    val swipeState: SwipeableState<Int>
)
