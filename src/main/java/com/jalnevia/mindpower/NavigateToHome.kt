/*
 * Callable object that navigates to "home_route", letting PopUpToStartForHome pop the back stack
 * to destination id 0.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToHome(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // переходит к главному экрану
        navController.navigate("home_route",
            PopUpToStartForHome(),
        )
    }
}
