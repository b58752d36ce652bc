/*
 * Covers push delivery and analytics with the full app from AppTestEnv. push builds the data
 * bundle by hand and hands it to MessagingService through Robolectric's service controller, so
 * notifications appear in the shadow NotificationManager. The first test registers the token while
 * signed in, then checks the notification's title and two action titles. It also replays the
 * content intent through env.launch and sends the close action. The second test shows that closing
 * one notification leaves another; the third searches only analytics events logged after its
 * start.
 */
package com.jalnevia.mindpower.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.R
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Push and analytics from the app's start (M1, M2): the FCM token reaches the server as this device; a pushed message
// becomes a notification with its buttons; its tap opens the route it names through MainActivity's "nav" extra and
// its cancel button dismisses it. The events the app logs reach the analytics stand-in.
@RunWith(AndroidJUnit4::class)
class PushStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    /**
     * A getter, so each use reads the shadow's current list of notifications.
     */
    private val notifications get() = shadowOf(env.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** A pushed message titled [title], with a Listen and a Close button, delivered to MessagingService. */
    private fun push(title: String) {
        // Values are strings, as in a messaging data payload. Button 1 is a listen button for
        // route mindsetsWithId with id 11; button 2 is a close button whose action is cancel.
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(
            bundleOf(
                "notification_title" to title, "notification_body" to "A new mindset for you",
                "main_action" to "mindsetsWithId", "main_action_data" to "11", "number_of_buttons" to "2",
                "button_1_type" to "listen", "button_1_action" to "mindsetsWithId", "button_1_data" to "11",
                "button_2_type" to "close", "button_2_action" to "cancel"
            )
        )
        // create must run before startCommand, which hands this intent to the service as if it
        // arrived from the messaging system.
        Robolectric.buildService(MessagingService::class.java, message).create().startCommand(0, 1)
    }

    @Test
    fun tokenRegisteredThenPushedMessageShownOpensItsRouteAndIsCancelled() {
        // .result is read at once and throws if the token task has not completed.
        val token = FirebaseMessaging.getInstance().token.result
        env.startSignedIn().use {
            env.waitForText("Health & Energy")
            // Waits until the server lists this token under the signed-in account.
            env.waitFor("the device on the server") { token in env.server.deviceTokens("demo@mindpower.example") }
        }

        push("Feel confident")
        // single fails if the message produced no notification or more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("Feel confident", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(
            listOf(env.context.getString(R.string.notif_btn_listen), env.context.getString(R.string.notif_btn_close)),
            shown.actions.map { it.title.toString() }
        )

        // The tap: MainActivity with the route in its "nav" extra, the id filled in.
        val tap = shadowOf(shown.contentIntent).savedIntent
        // The nav extra equals the route getDestination builds from the main action and its data,
        // 11.
        assertEquals(getDestination("mindsetsWithId", 11), tap.getStringExtra("nav"))
        env.launch(tap).use {
            env.releaseWork()
            env.waitForText("Confidence")
        }

        // The cancel button's broadcast reaches NotificationCancelReceiver, which dismisses it.
        shown.actions[1].actionIntent.send()
        // Idling the main looper delivers the sent broadcast before the assertion runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun closeOnTheOlderOfTwoNotificationsDismissesItAndLeavesTheNewer() {
        env.launch().use {
            // Launched without signing in, so the onboarding screen shows; the pushes below need
            // no session.
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.onboard.R.string.onboard_1_text))
            push("Older")
            push("Newer")
            // The two notifications differ only by title, so the older one is picked by it.
            val older = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Older" }
            older.actions[1].actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            // Only Newer remains, so each close action targets its own notification rather than
            // the latest one.
            assertEquals(listOf("Newer"), notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
        }
    }

    @Test
    fun screenEventsReachTheAnalyticsStandIn() {
        val analytics = FirebaseAnalytics.getInstance(env.context)
        // Events logged before this test are skipped by dropping the first before entries.
        val before = analytics.events.size
        env.startSignedIn().use {
            // Tab index 3 is the tab whose visit logs keys_tab_visit.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[3].performClick()
            env.waitFor("the keys tab visit logged") { analytics.events.drop(before).any { it.name == "keys_tab_visit" } }
        }
        val visit = analytics.events.drop(before).first { it.name == "keys_tab_visit" }
        // The language parameter must equal getLanguageCode(); params!! fails if the event had no
        // parameters.
        assertEquals(getLanguageCode(), visit.params!!.getString("language"))
    }
}
