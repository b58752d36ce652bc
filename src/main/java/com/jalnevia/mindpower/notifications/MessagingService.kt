/*
 * Turns each incoming Firebase Cloud Messaging push into a local notification. onMessageReceived
 * reads the title and body from the payload and builds the buttons and the main tap action from
 * the data keys. sendNotification then makes sure the channel exists and posts through the
 * NotificationManager extension. A malformed button or main action is logged and dropped or
 * replaced, so one bad key does not stop the notification.
 */
package com.jalnevia.mindpower.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.jalnevia.mindpower.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

class MessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MessagingService"
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val messageType = message.messageType
        val messageId = message.messageId
        val to = message.to
        val data = message.data
        val rawData = message.rawData

        Log.e(
            TAG, """
            ::onMessageReceived(message: $message,   
            messageType=$messageType,   
            messageId=$messageId,  
            to=$to,  
            data=$data,   
            rawData=$rawData,)"""
        )

        val buttons = mutableListOf<NotificationButton>()
        try {
            // A missing count gives 0, and the loop over 1..0 runs no times. A non-numeric count
            // throws here, and the outer catch leaves the list empty.
            val numberOfButtons = message.data["number_of_buttons"]?.toInt() ?: 0
            for (i in 1..numberOfButtons) {
                try {
                    // An unknown or missing type maps to resource id 0, and getString then throws.
                    // The inner catch then drops only this button. The same happens when
                    // button_i_data is not a number for an in-app action.
                    val buttonText = getString(
                        getButtonText(message.data["button_${i}_type"] ?: "") ?: 0
                    )
                    val buttonData = getNotificationAction(
                        message.data["button_${i}_action"] ?: "",
                        message.data["button_${i}_data"]
                    )
                    buttons.add(NotificationButton(buttonText, buttonData))
                } catch (e: Exception) {
                    Log.e(TAG, "create button $i failed, $e")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "create buttons list failed, $e")
        }

        // A value in the notification payload wins over the same key in the data map.
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]

        // Nothing is shown only when both are empty; if one is present, the other is passed on as
        // an empty string.
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) {
            Log.e(TAG, "title or body null, title=$title, body=$body")
            return
        }

        // A main_action_data that is not a number makes getNotificationAction throw, and the tap
        // then falls back to the in-app home destination. A missing main_action becomes an in-app
        // action whose empty key resolves to home_route.
        val mainAction = try {
            getNotificationAction(
                action = message.data["main_action"] ?: "",
                data = message.data["main_action_data"]
            )
        } catch (e: Exception) {
            Log.e(TAG, "create main action failed, $e")
            NotificationAction(
                type = NotificationAction.Type.IN_APP,
                data = "home_destination"
            )
        }

        // The random id is both the notification id and the request code of all its
        // PendingIntents. A new message therefore normally posts beside earlier ones instead of
        // replacing them.
        sendNotification(Random.nextInt(), title ?: "", body ?: "", mainAction, buttons)

        super.onMessageReceived(message)
    }

    private fun sendNotification(
        id: Int,
        title: String,
        messageBody: String,
        mainAction: NotificationAction,
        buttons: List<NotificationButton>
    ) {
        val channelId = getString(R.string.messaging_notification_channel_id)
        // Channels exist only from Android O. Creating a channel whose id already exists updates
        // it rather than adding another, so this can safely run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notifications_channel_name)
            val channelDesc = getString(R.string.notifications_channel_desc)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = channelDesc
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val notificationManager = ContextCompat.getSystemService(
            applicationContext,
            NotificationManager::class.java
        ) as NotificationManager

        notificationManager.sendNotification(
            applicationContext = applicationContext,
            channelId = channelId,
            id = id,
            title = title,
            body = messageBody,
            mainAction = mainAction,
            buttons = buttons
        )
    }
}
