package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.profile.navigation.ProfileDestination

class NavigateToReminderList(private val navController: NavHostController) : (Int) -> Unit {

    /**
     * dayOfWeek is embedded into the route that ProfileDestination builds.
     */
    override fun invoke(dayOfWeek: Int) =
        navController.navigate(ProfileDestination.createReminderList(dayOfWeek))
}
