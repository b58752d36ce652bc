package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first

/**
 * Does nothing when destination is null or empty.
 */
internal suspend fun navigateToDestination(
    destination: String?,
    navController: NavHostController
) {
    // An empty string is skipped, just like null.
    destination?.takeIf { it.isNotEmpty() }?.let {
        // The NavHost sits in the scaffold's content, composed after this effect starts: wait for its graph.
        navController.currentBackStackEntryFlow.first()
        navController.navigate(it)
    }
}
