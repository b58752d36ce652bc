/*
 * Pairs a notification button's label with the action its tap runs.
 */
package com.jalnevia.mindpower.notifications

data class NotificationButton(
    val text: String,
    val action: NotificationAction
)
