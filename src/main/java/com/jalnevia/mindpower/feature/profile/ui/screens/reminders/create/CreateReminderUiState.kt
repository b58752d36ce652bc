/*
 * Holds the create-reminder screen state, starting in loading with no activity, day index 0 and
 * time 12:00.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create

import com.jalnevia.mindpower.core.model.ReminderActivity

data class CreateReminderUiState(
    val activity: ReminderActivity? = null,

    val dayOfWeek: Int = 0,

    val hour: Int = 12,
    val minutes: Int = 0,

    val showLoading: Boolean = true,

    val showError: Boolean = false,
    val errorMessage: String? = null,
)
