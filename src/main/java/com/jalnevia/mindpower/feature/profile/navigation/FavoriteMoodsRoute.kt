/*
 * Renders the favourite moods screen with an entry-scoped FavoriteMoodsViewModel and three
 * ProfileItem callbacks, without reading any arguments from the back stack entry.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods.FavoriteMoodsViewModel

class FavoriteMoodsRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Resolved against the current back stack entry, so the same instance is returned across
        // recompositions of this destination.
        val viewModel = hiltViewModel<FavoriteMoodsViewModel>()

        // Here navToSubPurchase comes before navToMood, unlike the meditations screen; the order
        // must match FavoriteMoodsScreen's parameters.
        FavoriteMoodsScreen(
            profileItem.navBack,
            profileItem.navToSubPurchase,
            profileItem.navToMood,
            viewModel
        )
    }
}
