package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * Does nothing when destination is null or empty.
 */
internal suspend fun navigateToDestination(
    destination: String?,
    navController: NavHostController
) {
    // An empty string is skipped, just like null.
    destination?.takeIf { it.isNotEmpty() }?.let {
        navController.navigate(it)
    }
}
