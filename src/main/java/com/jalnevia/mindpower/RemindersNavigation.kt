/*
 * Invoked with no arguments, this navigates to the fixed "reminders" route string.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class RemindersNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("reminders")
    }
}
