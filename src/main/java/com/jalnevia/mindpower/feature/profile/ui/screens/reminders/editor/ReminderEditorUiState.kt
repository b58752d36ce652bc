/*
 * Editor screen state: by default loading is shown with no error, an empty activity, and zero day,
 * hour and minutes.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor

data class ReminderEditorUiState(
    val activity: String = "",
    val dayOfWeek: Int = 0,
    val hour: Int = 0,
    val minutes: Int = 0,
    val showLoading: Boolean = true,
    val showError: Boolean = false
)
