/*
 * Shows the theme picker in the new-user flow: ThemesScreen gets a Hilt-provided ThemesViewModel
 * and, on continuing, profileItem's calibration-for-new-user callback.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.theme.ThemesViewModel

class ThemesNewUserRoute(
    private val profileItem: ProfileItem
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: ThemesViewModel = hiltViewModel()
        // navBack is null here, so no back callback is supplied, whereas ThemesRoute passes
        // profileItem.navBack.
        ThemesScreen(
            viewModel = viewModel,
            navBack = null,
            navigateToNext = profileItem.navToCalibrationForNewUser,
        )
    }
}
