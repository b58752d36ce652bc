/*
 * Holds one composable lambda that renders PlayerBottomBar with fixed text and "--:--" times,
 * wiring its callbacks to local state. The position and play flag are kept in remember blocks, so
 * their values survive recomposition, and each callback writes back into them.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletonsPlayerBottomBar {
    /**
     * onPositionChange stores the new value and onPlayButtonClick flips isPlay, which starts as
     * true. Either write triggers recomposition, so the updated value is passed into a new
     * PlayerBottomBarItem. The stop handler does nothing, and the swipeable state starts at 0.
     */
    val lambda1:  @Composable () -> Unit = {
            val position: MutableState<Float> = remember { mutableStateOf(0f) }
            val isPlay: MutableState<Boolean> = remember { mutableStateOf(true) }
            PlayerBottomBar(
                data = PlayerBottomBarItem(
                    name = "Name",
                    description = "description",
                    startMillis = "--:--",
                    endMillis = "--:--",
                    position = position.value,
                    onPositionChange = {
                        position.value = it
                    },
                    isPlay = isPlay.value,
                    onPlayButtonClick = {
                        isPlay.value = !isPlay.value
                    },
                    onStopButtonClick = {

                    },
                    hasLoop = true,
                    state = rememberSwipeableState(initialValue = 0),
                )
            )
    }
}
