/*
 * Turns the string keys of a push payload into notification actions, navigation routes and button
 * label resources. For an in-app action, getNotificationAction parses the data as a numeric id and
 * passes it to getDestination. For example, action bookWithId with data 12 gives an in-app action
 * whose route is BookDestination.book(12). An unknown key falls to home_route.
 */
package com.jalnevia.mindpower.notifications

import com.jalnevia.mindpower.R
import com.jalnevia.mindpower.feature.book.navigation.BookDestination
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination
import com.jalnevia.mindpower.feature.mood.navigation.MoodDestination
import com.jalnevia.mindpower.feature.profile.navigation.ProfileDestination

/**
 * A null data gives an empty URL or id 0. Non-numeric data for an in-app action throws
 * NumberFormatException to the caller.
 */
fun getNotificationAction(action: String, data: String?): NotificationAction {
    // The cancel action's payload is the literal text null, since the broadcast uses only the
    // notification id.
    return when (action) {
        "url" -> NotificationAction(NotificationAction.Type.URL, data ?: "")
        "cancel" -> NotificationAction(NotificationAction.Type.CANCEL, "null")
        else -> NotificationAction(
            NotificationAction.Type.IN_APP,
            getDestination(action, data?.toInt() ?: 0)
        )
    }
}

// Maps a notification key to a navigation route
fun getDestination(key: String, id: Int = 0) = when (key) {
    "meditation_list" -> MeditationDestination.list(id)
    "meditationWithId" -> MeditationDestination.detail(id, " ")
    "categoryWithId" -> MeditationDestination.list(id)

    "mood_list" -> MoodDestination.list(id)
    "mindsetsWithId" -> MoodDestination.detail(id, " ")

    "articleWithId" -> BookDestination.article(id)
    "bookWithId" -> BookDestination.book(id)

    "reminder" -> "reminders"
    // The payload carries only the activity id; day 0 is the reminder screen's default day.
    "createReminder" -> ProfileDestination.createReminder(0, id)

    "profile" -> "profile_route"

    "wish" -> "wishes_destination"
    "wishBoard" -> "wish_board_route/wishBoard"
    "createWishBoard" -> "wish_board_route/start"
    "createWish" -> "create_wish"

    "testYourLive" -> "calibration"

    "purshases" -> "billing_route"

    else -> "home_route"
}

/**
 * Returns the label resource for a button type, or null for any other type; the caller turns null
 * into 0.
 */
fun getButtonText(type: String): Int? {
    return when (type) {
        "create" -> R.string.notif_btn_create
        "write" -> R.string.notif_btn_write

        "go" -> R.string.notif_btn_go
        "listen" -> R.string.notif_btn_listen
        "read" -> R.string.notif_btn_read
        "view" -> R.string.notif_btn_view
        "open" -> R.string.notif_btn_open

        "close" -> R.string.notif_btn_close
        "more" -> R.string.notif_btn_more

        "rate" -> R.string.notif_btn_rate
        "pay" -> R.string.notif_btn_pay

        else -> null
    }
}
