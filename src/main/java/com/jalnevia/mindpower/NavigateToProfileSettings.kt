/*
 * Callable object that, when invoked, navigates to the fixed "profile_settings" route with default
 * navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToProfileSettings(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // переходит к экрану настроек профиля
        navController.navigate("profile_settings")
    }
}
