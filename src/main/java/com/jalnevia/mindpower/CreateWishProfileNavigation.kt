/*
 * Invoked with no arguments, this navigates to the fixed "create_wish_profile" route string.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class CreateWishProfileNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("create_wish_profile")
    }
}
