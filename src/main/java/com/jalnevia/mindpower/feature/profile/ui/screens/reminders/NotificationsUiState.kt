package com.jalnevia.mindpower.feature.profile.ui.screens.reminders

import com.jalnevia.mindpower.core.model.Reminder

/**
 * UI-состояние экрана «Напоминания».
 */
data class NotificationsUiState(
    val dayOfWeek: Int = 0,
    val reminders: List<Reminder> = emptyList()
)
