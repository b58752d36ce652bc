/*
 * Turns a navigation back-stack entry into the wish detail screen by reading its integer "id"
 * argument and passing it on with the two navigation callbacks and a Hilt-provided view model.
 */
package com.jalnevia.mindpower.feature.wishBoard.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailScreen
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel

internal class WishDetailDestination(
    private val navBack: () -> Unit,
    private val navToReadingWish: (Int) -> Unit
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val arguments = it.arguments
        // Bundle.getInt returns 0 for an absent key, so item is null only when the entry has no
        // arguments bundle.
        val item = arguments?.getInt("id")
        // A missing "id" argument falls back to 0
        WishDetailScreen(
            navBack = navBack,
            navToReadingWish = navToReadingWish,
            wishId = item ?: 0,
            viewModel = hiltViewModel<WishDetailViewModel>()
        )
    }
}
