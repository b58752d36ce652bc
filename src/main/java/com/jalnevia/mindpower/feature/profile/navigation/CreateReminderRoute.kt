/*
 * Composable route body for the create-reminder destination. It reads the day and id arguments
 * from the back stack entry, gets a view model scoped to that entry, and passes both values, along
 * with two back callbacks, to CreateReminderScreen.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel

class CreateReminderRoute(
    private val profileItem: ProfileItem
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // Null only when the entry has no arguments at all; Bundle.getInt gives 0 for a missing
        // "day" or "id" key.
        val day = it.arguments?.getInt("day")
        val id = it.arguments?.getInt("id")
        // Scoped to this back stack entry, so the view model lives until the destination is
        // popped.
        val viewModel = hiltViewModel<CreateReminderViewModel>()

        // The screen gets two distinct back callbacks from ProfileItem and the possibly null day
        // and id, all in positional order.
        CreateReminderScreen(
            profileItem.navBack,
            profileItem.navBackToReminders,
            viewModel,
            day,
            id
        )
    }
}
