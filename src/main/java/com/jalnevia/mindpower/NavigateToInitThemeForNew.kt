/*
 * Navigates to the init_theme_for_new route, with popUpTo(0) set in the navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToInitThemeForNew(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("init_theme_for_new") {
            popUpTo(0)
        }
    }
}
