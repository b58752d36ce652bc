package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create

/**
 * State and callbacks for the create-reminder screen content.
 */
data class CreateReminderContentItem(
    val onBackClick: () -> Unit,
    val activity: String?,
    val dayOfWeek: Int,
    val onDayClick: (Int) -> Unit,

    val hourChange: (Int) -> Unit,
    val minChange: (Int) -> Unit,

    val onCreateClick: () -> Unit,

    val showError: Boolean,
    val errorMessage: String?,
    val onDismissErrorDialog: () -> Unit
)
