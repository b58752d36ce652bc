/*
 * Pushes the reminders route onto the back stack; no options passed.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToReminders(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("reminders")
}
