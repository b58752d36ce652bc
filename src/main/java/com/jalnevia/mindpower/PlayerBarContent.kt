/*
 * Draws the app's bottom area: an optional swipeable player bar stacked above the bottom
 * navigation bar. Nothing is drawn when the app state says the bottom bar should not show. Track
 * details come from the observed media state. User actions are forwarded: seeking and play go to
 * the view model, and opening the player screen goes to the nav controller.
 */
package com.jalnevia.mindpower

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController

import com.jalnevia.mindpower.core.ui.components.bars.PlayerBottomBarItem
import com.jalnevia.mindpower.core.ui.components.bars.PlayerBottomBar
import com.jalnevia.mindpower.ui.components.BottomNavigationBar

internal class PlayerBarContent(
    private val appState: AppState,
    private val mediaState: State<PlayerBarState>,
    private val appViewModel: AppViewModel,
    private val navController: NavHostController
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        if (appState.shouldShowBottomBar) {
            Column(
                modifier = Modifier.background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (mediaState.value.show) {
                    // The swipe state starts at 0; once its current value becomes 1, the player
                    // bar is hidden below.
                    val swipeableState = rememberSwipeableState(initialValue = 0)
                    // The remembered state is overwritten with the latest position on every
                    // recomposition, so the bar always shows the position from the media state.
                    val currentPosition = remember {
                        mutableStateOf(mediaState.value.position)
                    }
                    currentPosition.value = mediaState.value.position
                    // Swiped away: hide the player bar
                    if (swipeableState.currentValue == 1) {
                        // The constant key makes the hide request run once while this branch stays
                        // in composition, not again on each recomposition.
                        LaunchedEffect("NoKey") {
                            appViewModel.hidePlayerBar()
                        }
                    }
                    PlayerBottomBar(
                        PlayerBottomBarItem(
                            name = mediaState.value.name,
                            description = mediaState.value.description,
                            currentTime = mediaState.value.currentTime,
                            duration = mediaState.value.duration,
                            position = currentPosition.value,
                            onChangePosition = appViewModel::seekTo,
                            isPlay = mediaState.value.isPlaying,
                            onPlayerClick = { navController.navigate("player_route") },
                            onMediaControlClick = { appViewModel.play() },
                            swipeEnable = true,
                            swipeState = swipeableState
                        )
                    )
                }
                // Uses the app state's nav controller, not the one passed to this class, which
                // only opens the player route.
                BottomNavigationBar(
                    navController = appState.navController,
                    destination = appState.currentDestination
                )
            }
        }
    }
}
