/*
 * Registers the player screen in a navigation graph under PlayerDestination.ROUTE, passing a
 * Hilt-provided PlayerViewModel and the caller's back action into PlayerScreen.
 */
package com.jalnevia.mindpower.feature.player.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerScreen
import com.jalnevia.mindpower.feature.player.ui.screens.player.PlayerViewModel

fun NavGraphBuilder.playerGraph(navBack: () -> Unit) {
    composable(PlayerDestination.ROUTE) {
        // The model is scoped to this destination's back stack entry.
        val viewModel = hiltViewModel<PlayerViewModel>()
        PlayerScreen(viewModel = viewModel, onCloseClick = navBack)
    }
}
