package com.jalnevia.mindpower.feature.profile

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.data.RemindersReceiver
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.RemindersViewModel
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create.CreateReminderViewModel
import com.jalnevia.mindpower.feature.profile.ui.screens.reminders.editor.ReminderEditorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A reminder created from the profile: stored by the server, its alarm set with AlarmManager, the
// alarm's broadcast posting the notification; editing moves the alarm, deleting cancels it.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RemindersTest {

    private val env = ProfileTestEnv()
    private val repository = RemindersRepository(
        env.context, NetworkModule.provideRemindersService(env.retrofit),
        env.db.reminderDao(), env.db.reminderActivityDao()
    )
    private val alarms = shadowOf(env.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @After
    fun tearDown() = env.close()

    @Test
    fun createdReminderArmsItsAlarmWhichPostsTheNotificationAndDeleteCancelsIt() {
        val activity = runBlocking { repository.getActivities().first().first() }
        val create = CreateReminderViewModel(repository, env.context)
        create.init(activity.id, 2)
        env.await { create.uiState.value.activity != null }
        create.setHour(9)
        create.setMinutes(30)
        create.create()
        env.await { create.status.value }

        val reminder = runBlocking { repository.getRemindersStream().first() }.single()
        assertEquals("9:30" to 2, reminder.time to reminder.day)
        val alarm = alarms.scheduledAlarms.single()
        val fired = shadowOf(alarm.operation).savedIntent
        RemindersReceiver().onReceive(env.context, fired)
        val posted = shadowOf(env.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(activity.name, shadowOf(posted).contentTitle)
        assertEquals("com.example.mindpower.reminders_channel", posted.channelId)

        val editor = ReminderEditorViewModel(repository, env.context)
        editor.init(reminder.id)
        env.await { editor.uiState.value.activity.isNotEmpty() }
        editor.setDayOfWeek(4)
        editor.update()
        env.await { editor.status.value }
        val moved = alarms.scheduledAlarms.single()
        assertNotEquals(alarm.triggerAtMs, moved.triggerAtMs)

        RemindersViewModel(repository, env.context).delete(reminder.id)
        env.await { alarms.scheduledAlarms.isEmpty() }
        assertNull(runBlocking { repository.getRemindersStream().first() }.firstOrNull())
    }
}
