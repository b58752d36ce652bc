/*
 * Bundles the selected day, the reminders list and every screen callback into one value that is
 * passed to RemindersContent.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders

import com.jalnevia.mindpower.core.model.Reminder

data class RemindersContentItem(
    val onBackClick: () -> Unit,
    val dayOfWeek: Int,
    val onDayClick: (Int) -> Unit,
    val list: List<Reminder>,
    val onItemClick: (Int) -> Unit,
    val onItemDelete: (Int) -> Unit,
    val onCreateNotification: () -> Unit
)
