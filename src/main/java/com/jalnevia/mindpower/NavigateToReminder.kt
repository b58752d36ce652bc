package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.profile.navigation.ProfileDestination

/**
 * createReminder takes the day first, the reverse of this invoke's parameter order.
 */
class NavigateToReminder(private val navController: NavHostController) : (Int, Int) -> Unit {
    override fun invoke(activityId: Int, dayOfWeek: Int) =
        navController.navigate(ProfileDestination.createReminder(dayOfWeek, activityId))
}
