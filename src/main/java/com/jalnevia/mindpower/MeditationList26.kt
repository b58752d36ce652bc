package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination

/**
 * Callback that passes the Int unchanged into MeditationDestination.list to build the route.
 */
internal class MeditationList26(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        navController.navigate(MeditationDestination.list(p1))
    }
}
