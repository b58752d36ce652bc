/*
 * Connects the language settings screen to navigation, supplying a Hilt-provided
 * LanguageSettingsViewModel plus profileItem's back and continue callbacks.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.languageSettings.LanguageSettingsViewModel

class LanguageSettingsRoute(
    private val profileItem: ProfileItem
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: LanguageSettingsViewModel = hiltViewModel()
        // Continuing goes through navToHomeRefresh, not the navToHome used by ThemesRoute and both
        // calibration routes.
        LanguageSettingsScreen(
            navBack = profileItem.navBack,
            navigateToNext = profileItem.navToHomeRefresh,
            viewModel = viewModel,
        )
    }
}
