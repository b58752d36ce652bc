/*
 * Adds the three theme destinations to whichever graph builder calls it, each rendered by its own
 * route class built from the shared ProfileItem; being internal, it can only be called from within
 * its own module.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The theme routes of the profile graph: from the profile (back, then home), for a new user (then
 * calibration) and for an old user (then home).
 */
internal fun NavGraphBuilder.themesRoutes(profileItem: ProfileItem) {
    composable(ProfileDestination.THEMES) { ThemesRoute(profileItem)(it) }
    composable(ProfileDestination.INIT_THEME_FOR_NEW_USER) { ThemesNewUserRoute(profileItem)(it) }
    composable(ProfileDestination.INIT_THEME_FOR_OLD_USER) { ThemesOldUserRoute(profileItem)(it) }
}
