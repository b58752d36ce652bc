/*
 * Holds two composable lambdas: one draws the add icon tinted white, and the other renders
 * RemindersContent from a fixed RemindersContentItem.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalnevia.mindpower.feature.profile.R

internal val addIcon: @Composable () -> Unit =
    @Composable {
        // With contentDescription null, accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = null,
            tint = Color.White
        )
    }

// Reminders content for the second day with no reminders and no-op callbacks.
internal val remindersContentPreview: @Composable () -> Unit =
    @Composable {
        // Because every callback is an empty lambda, taps on back, a day, an item, delete or
        // create change nothing here.
        RemindersContent(
            RemindersContentItem(
                onBackClick = {},
                dayOfWeek = 2,
                onDayClick = {},
                list = emptyList(),
                onItemClick = {},
                onItemDelete = {},
                onCreateNotification = {}
            )
        )
    }
