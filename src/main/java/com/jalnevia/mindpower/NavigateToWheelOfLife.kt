/*
 * Callable object that, when invoked, navigates to the fixed "wheel_of_life" route with default
 * navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToWheelOfLife(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // переходит к экрану колеса жизни
        navController.navigate("wheel_of_life")
    }
}
