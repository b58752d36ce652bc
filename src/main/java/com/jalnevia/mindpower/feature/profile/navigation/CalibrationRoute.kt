/*
 * Wires CalibrationScreen to a navigation destination the same way CalibrationHomeRoute does, with
 * the same Hilt-provided ViewModel and profileItem.navToHome callback, so both routes render the
 * same screen.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel

class CalibrationRoute(
    private val profileItem: ProfileItem
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Fetched per destination through Hilt rather than constructed here.
        val viewModel: CalibrationViewModel = hiltViewModel()
        CalibrationScreen(
            navigateToHome = profileItem.navToHome,
            viewModel = viewModel,
        )
    }
}
