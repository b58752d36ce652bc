/*
 * A no-argument callback that navigates to "home_route", applying popUpTo(0) in the navigation
 * options builder.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

internal class NavigateHomeWithPopUp3(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = "home_route") {
            this.popUpTo(0)
        }
    }
}
