/*
 * Navigates to the editor route that ProfileDestination builds from the given reminder id, pushing
 * it onto the back stack.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.profile.navigation.ProfileDestination

class NavigateToReminderEditor(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(reminderId: Int) = navController.navigate(
        ProfileDestination.reminderEditor(reminderId)
    )
}
