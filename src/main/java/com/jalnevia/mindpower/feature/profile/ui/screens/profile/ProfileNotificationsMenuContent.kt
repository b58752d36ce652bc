/*
 * Renders a single row for timetable notifications, wiring the notification icon and title to
 * onNotificationClick from ProfileContentItem.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuItem

@Composable
internal fun ColumnScope.ProfileNotificationsMenuContent(profileContentItem: ProfileContentItem) {
    with(profileContentItem) {
        ProfileMenuItem(onClick = onNotificationClick,
            icon = R.drawable.ic_notification,
            title = R.string.profile_time_table_notifications
        )
    }
}
