package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.profile.navigation.ProfileDestination

/**
 * createReminder takes reminderId first, the reverse of this invoke's parameter order.
 */
class NavigateToReminder(private val navController: NavHostController) : (Int, Int) -> Unit {
    override fun invoke(categoryId: Int, reminderId: Int) =
        navController.navigate(ProfileDestination.createReminder(reminderId, categoryId))
}
