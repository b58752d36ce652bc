/*
 * Invoked with no arguments, this navigates to the fixed "profile_route" string.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class ProfileNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("profile_route")
    }
}
