/*
 * Shows ThemesScreen for the old-user theme destination, with a ThemesViewModel scoped to the
 * entry and only the navToHome callback from ProfileItem.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel

class ThemesOldUserRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Each theme destination has its own back stack entry, so each gets its own
        // ThemesViewModel instance.
        val viewModel = hiltViewModel<ThemesViewModel>()

        // The view model comes first here, unlike the other screens; the null fills the second
        // parameter, leaving navToHome as the only callback.
        ThemesScreen(
            viewModel,
            null,
            profileItem.navToHome
        )
    }
}
