/*
 * Pops entries above the reminders route; inclusive false keeps reminders on top.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class PopBackStackToReminders(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack("reminders", inclusive = false)
    }
}
