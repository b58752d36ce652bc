/*
 * Shows the theme picker outside the new-user flow, wiring ThemesScreen to a Hilt-provided
 * ThemesViewModel plus profileItem's back and home callbacks.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel

class ThemesRoute(
    private val profileItem: ProfileItem
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: ThemesViewModel = hiltViewModel()
        // Unlike ThemesNewUserRoute, a back action is supplied and continuing leads home rather
        // than to calibration.
        ThemesScreen(
            viewModel = viewModel,
            navBack = profileItem.navBack,
            navigateToNext = profileItem.navToHome,
        )
    }
}
