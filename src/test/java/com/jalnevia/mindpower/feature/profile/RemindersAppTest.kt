/*
 * Exercises reminders from the profile's notification timetable, checking each UI step against the
 * server's reminder list and against Robolectric's AlarmManager and NotificationManager shadows.
 * Exact alarms are allowed before the app is opened. The time is set by finding the platform
 * TimePicker in the activity's view tree. A refused reminder must leave both the server's list and
 * the armed alarms unchanged.
 */
package com.jalnevia.mindpower.feature.profile

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.AppTestEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

// The reminders (P7) from the profile: a reminder created for an activity, day and time is stored by the server and
// arms its alarm; the alarm fires RemindersReceiver, which posts the activity's notification; editing the day moves the
// alarm, deleting (swiping the reminder away) cancels it.
@RunWith(AndroidJUnit4::class)
class RemindersAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    /**
     * A depth-first search from v for the first TimePicker, visiting children in index order. It
     * returns null when the tree holds none.
     */
    private fun timePicker(v: View): TimePicker? =
        v as? TimePicker ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { timePicker(g.getChildAt(it)) } }

    @Test
    fun reminderCreatedEditedAndDeletedFromTheProfileMovesItsAlarmWhichPostsTheNotification() {
        // Exact alarms are allowed before any scheduling, so the app can arm one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(env.context.getSystemService(AlarmManager::class.java))
        env.openProfile().use { scenario ->
            env.click(env.context.getString(R.string.profile_time_table_notifications))
            // Tu picks the day. The server stores Tu as day 1 and Fr as day 4.
            env.click("Tu")
            compose.onNodeWithContentDescription("Add").performClick()
            env.click("Meditation")
            env.waitForText(env.context.getString(R.string.notification_btn_create))
            // Sets 9:30 on the picker directly, on the activity's thread.
            scenario.onActivity { timePicker(it.window.decorView)!!.apply { hour = 9; minute = 30 } }
            env.click(env.context.getString(R.string.notification_btn_create))
            env.await { alarms.scheduledAlarms.isNotEmpty() }
            val stored = env.json("v2/content/reminders").getAsJsonArray("results").single().asJsonObject
            // Stored as the string 9:30 with day 1.
            assertEquals("9:30" to 1, stored.get("time").asString to stored.get("day").asInt)

            val alarm = alarms.scheduledAlarms.single()
            // Firing the single alarm sends its pending intent, which must end in exactly one
            // posted notification.
            alarms.fireAlarm(alarm)
            val notifications = shadowOf(env.context.getSystemService(NotificationManager::class.java))
            env.await { notifications.allNotifications.isNotEmpty() }
            val posted = notifications.allNotifications.single()
            assertEquals("Meditation", shadowOf(posted).contentTitle)
            assertEquals("com.example.mindpower.reminders_channel", posted.channelId)

            // Opening the existing reminder and picking Fr edits it, and the create button saves
            // the change.
            env.click("Meditation")
            env.click("Fr")
            env.click(env.context.getString(R.string.notification_btn_create))
            env.await { env.json("v2/content/reminders").getAsJsonArray("results").single().asJsonObject.get("day").asInt == 4 }
            // The alarm is re-armed: there is still only one, and its trigger time differs from
            // the first.
            env.await { alarms.scheduledAlarms.singleOrNull()?.let { it.triggerAtMs != alarm.triggerAtMs } == true }

            // The reminder now sits under Fr, where it is swiped away.
            env.click("Fr")
            env.waitForText("Meditation")
            compose.onNodeWithText("Meditation").performTouchInput { swipeLeft() }
            env.await { alarms.scheduledAlarms.isEmpty() }
            // Deleting the reminder removes both the alarm and the server record.
            env.await { env.json("v2/content/reminders").getAsJsonArray("results").size() == 0 }
        }
    }

    @Test
    fun reminderTheServerRefusesShowsItsMessageAndArmsNoAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The same activity, time and day are created on the server first, so the app's identical
        // request is refused.
        env.api("POST", "v2/content/reminders", body = """{"key":"meditation","time":"9:30","day":1}""")
        env.openProfile().use { scenario ->
            env.click(env.context.getString(R.string.profile_time_table_notifications))
            env.click("Tu")
            compose.onNodeWithContentDescription("Add").performClick()
            env.click("Meditation")
            env.waitForText(env.context.getString(R.string.notification_btn_create))
            // The alarm count is taken before the attempt, to compare with the count after it.
            val alarms = shadowOf(env.context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size
            scenario.onActivity { timePicker(it.window.decorView)!!.apply { hour = 9; minute = 30 } }
            env.click(env.context.getString(R.string.notification_btn_create))
            // The server's refusal message appears on screen.
            env.waitForText("A reminder for this activity at this time already exists.")
            assertEquals(alarms, shadowOf(env.context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
            // The server still holds only the reminder created beforehand.
            assertEquals(1, env.json("v2/content/reminders").getAsJsonArray("results").size())
        }
    }
}
