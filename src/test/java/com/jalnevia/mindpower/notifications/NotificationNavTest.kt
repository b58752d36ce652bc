/*
 * Checks that getNotificationAction turns every known notification key, and an unknown one, into a
 * route with no unfilled placeholder. It also checks that getDestination writes the id into the
 * route, with createReminder also fixing day to 0.
 */
package com.jalnevia.mindpower.notifications

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NotificationNavTest {

    // A route with a {placeholder} left in it can't be navigated to: every key must name a filled route.
    @Test
    fun everyKeyGivesAFilledRoute() {
        // The unknown key is listed so the fallback route must be filled as well.
        val keys = listOf(
            "meditation_list", "meditationWithId", "categoryWithId", "mood_list", "mindsetsWithId",
            "articleWithId", "bookWithId", "reminder", "createReminder", "profile", "wish", "wishBoard",
            "createWishBoard", "createWish", "testYourLive", "purshases", "unknown"
        )
        for (key in keys) {
            // The id is passed as the string "12", matching the Int 12 given to getDestination
            // below.
            val route = getNotificationAction(key, "12").data
            assertFalse("$key -> $route", route.contains('{'))
        }
        assertEquals("meditation_list/id=12", getDestination("meditation_list", 12))
        assertEquals("reminders/second_create_dest/day=0&id=12", getDestination("createReminder", 12))
    }
}
