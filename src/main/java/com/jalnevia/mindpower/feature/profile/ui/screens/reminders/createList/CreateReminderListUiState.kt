/*
 * Holds the selected weekday and activities, which are 0 and empty until data arrives.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList

import com.jalnevia.mindpower.core.model.ReminderActivity

data class CreateReminderListUiState(
    val dayOfWeek: Int = 0,
    val activities: List<ReminderActivity> = emptyList()
)
