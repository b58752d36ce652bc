/*
 * Route body for the favourite keys destination. It resolves FavoriteKeysViewModel through Hilt
 * and passes it to FavoriteKeysScreen, after the back, questionnaire and key lesson callbacks from
 * ProfileItem.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys.FavoriteKeysViewModel

/**
 * The back stack entry is not read here; it only serves as the view model's scope.
 */
class FavoriteKeysRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // hiltViewModel uses the current back stack entry as its owner, so every recomposition
        // gets the same instance until the entry leaves the stack.
        val viewModel = hiltViewModel<FavoriteKeysViewModel>()

        // Arguments are positional: if two callbacks share a type, swapping them still compiles
        // but routes taps to the wrong screen.
        FavoriteKeysScreen(
            profileItem.navBack,
            profileItem.navToQuestionnaire,
            profileItem.navToKeyLesson,
            viewModel
        )
    }
}
