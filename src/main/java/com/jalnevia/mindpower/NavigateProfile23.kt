package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * A no-argument callback that sends the held controller to the string route "profile_route".
 */
internal class NavigateProfile23(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("profile_route")
    }
}
