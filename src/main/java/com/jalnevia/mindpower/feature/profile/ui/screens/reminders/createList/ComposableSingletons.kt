/*
 * Supplies a ready-made composable that draws the reminder list screen from fixed data, with no
 * view model or repository behind it.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.createList

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.ReminderActivity

/**
 * Reminder list content filled with mock activities.
 */
internal val reminderListPreviewContent: @Composable () -> Unit =
    @Composable {
        // Every callback is a no-op and day 1 is preselected, so taps change nothing.
        ReminderListContent(
            onBackClick = { },
            selectedDayOfWeek = 1,
            onDayClick = { },
            list = listOf(
                ReminderActivity.mock(),
                ReminderActivity.mock(),
                ReminderActivity.mock(),
                ReminderActivity.mock(),
                ReminderActivity.mock()
            ),
            onItemClick = { }
        )
    }
