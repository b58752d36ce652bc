/*
 * Bundles the editor's shown activity, day, hour and minute with its back, day, hour, minute and
 * create callbacks.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor

data class ReminderEditorContentItem(
    val onBackClick: () -> Unit,
    val activity: String?,
    val dayOfWeek: Int,
    val hour: Int,
    val min: Int,
    val onDayClick: (day: Int) -> Unit,
    val hourChange: (hour: Int) -> Unit,
    val minChange: (min: Int) -> Unit,
    val onCreateClick: () -> Unit
)
