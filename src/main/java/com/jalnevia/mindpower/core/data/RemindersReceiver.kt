/*
 * Posts a reminder notification when a broadcast arrives, taking its title and text from the
 * intent extras. On Android O and later it first creates the reminders channel, then builds and
 * shows a notification on that channel id.
 */
package com.jalnevia.mindpower.core.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat

class RemindersReceiver : BroadcastReceiver() {
    companion object {
        private val TAG = RemindersReceiver::class.simpleName
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "::onReceive()")
        // With no extras or missing keys, title and text are null and the notification is posted
        // without them.
        val title = intent.extras?.getString("reminder_title")
        val text = intent.extras?.getString("reminder_text")
        Log.d(TAG, "title=$title, text=$text")

        // Channels exist only from API 26; creating one with an existing id does not duplicate it,
        // so repeating this on each broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.example.mindpower.reminders_channel",
                "Reminders",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Reminders"
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // The id must match the channel created above; older versions ignore it.
        val builder = NotificationCompat.Builder(context, "com.example.mindpower.reminders_channel")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            // The notification id is epoch seconds cut to Int, so reminders in different seconds
            // stay separate, while two in the same second replace each other.
            notify((System.currentTimeMillis() / 1000).toInt(), builder.build())
        }
    }
}
