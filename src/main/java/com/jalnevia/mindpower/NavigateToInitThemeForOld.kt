/*
 * Navigates to the init_theme_for_old route, with popUpTo(0) set in the navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToInitThemeForOld(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("init_theme_for_old") {
            popUpTo(0)
        }
    }
}
