/*
 * Composes the profile settings destination with a Hilt view model scoped to its back stack entry
 * and the back and logout callbacks from ProfileItem.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel

/**
 * The profile graph creates a new instance on each composition, so it keeps no state beyond the
 * ProfileItem.
 */
class ProfileSettingsRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        val viewModel = hiltViewModel<ProfileSettingsViewModel>()

        // This destination reads no arguments from the back stack entry; navToLogout is passed to
        // the screen unchanged.
        ProfileSettingsScreen(profileItem.navBack, profileItem.navToLogout, viewModel)
    }
}
