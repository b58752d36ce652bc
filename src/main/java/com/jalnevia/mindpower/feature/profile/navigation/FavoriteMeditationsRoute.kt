/*
 * Renders the favourite meditations screen for its destination. It passes the shared back,
 * meditation and subscription purchase callbacks from ProfileItem together with an entry-scoped
 * FavoriteMeditationViewModel.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationsScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation.FavoriteMeditationViewModel

/**
 * Holds only the ProfileItem. The profile graph builds a new instance every time the destination
 * composes, so no state can live here.
 */
class FavoriteMeditationsRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Scoped to this back stack entry, so it survives recomposition and is cleared when the
        // destination is popped.
        val viewModel = hiltViewModel<FavoriteMeditationViewModel>()

        // Arguments are positional; keep their order in step with the screen's parameters.
        FavoriteMeditationsScreen(
            profileItem.navBack,
            profileItem.navToMeditation,
            profileItem.navToSubPurchase,
            viewModel
        )
    }
}
