/*
 * Route body that gets a FavoriteBooksViewModel scoped to the back stack entry and hands it, with
 * four ProfileItem callbacks, to FavoriteBooksScreen. The entry's arguments are never read.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel

/**
 * The profile graph builds a new instance each time the destination composes, so it holds nothing
 * but the ProfileItem reference.
 */
class FavoriteBooksRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        val viewModel = hiltViewModel<FavoriteBooksViewModel>()

        // Article and book taps get separate callbacks; the order must match FavoriteBooksScreen's
        // parameters, or same-typed callbacks would silently swap.
        FavoriteBooksScreen(
            profileItem.navBack,
            profileItem.navToSubPurchase,
            profileItem.navToArticle,
            profileItem.navToBook,
            viewModel
        )
    }
}
