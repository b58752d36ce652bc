/*
 * Builds and posts a notification and wraps each NotificationAction in a PendingIntent.
 * sendNotification passes the tap action and every button through getPendingIntent, all with the
 * notification id as request code, then posts the notification under that id. getPendingIntent
 * picks its target by action type. A URL action opens a view intent, and a cancel action sends a
 * broadcast back to this app. Any other action opens MainActivity with the route.
 */
package com.jalnevia.mindpower.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalnevia.mindpower.MainActivity
import com.jalnevia.mindpower.R

fun NotificationManager.sendNotification(
    applicationContext: Context,
    channelId: String,
    id: Int,
    title: String,
    body: String,
    mainAction: NotificationAction,
    buttons: List<NotificationButton> = listOf()
) {
    // This is the whole-notification tap; setAutoCancel below removes the notification once it is
    // tapped.
    val pendingIntent = getPendingIntent(applicationContext, id, mainAction)

    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setSmallIcon(R.drawable.ic_logo_gradient)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(body)
        )
        .setContentTitle(title)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)

    // Buttons appear in list order, and each one's PendingIntent reuses the notification's request
    // code.
    buttons.forEach { button ->
        builder.addAction(getButtonAction(applicationContext, id, button))
    }

    // Posting with an id that is already shown replaces that notification.
    notify(id, builder.build())
}

private fun getButtonAction(
    applicationContext: Context,
    id: Int,
    btn: NotificationButton
): NotificationCompat.Action {
    return NotificationCompat.Action(
        R.drawable.ic_logo_gradient,
        btn.text,
        getPendingIntent(applicationContext, id, btn.action)
    )
}

private fun getPendingIntent(
    context: Context,
    id: Int,
    action: NotificationAction
): PendingIntent {
    // A shared request code alone does not tell PendingIntents apart; their action and data URI
    // do. So a URL button and the tap stay separate as long as their targets differ.
    return when (action.type) {
        NotificationAction.Type.URL -> {
            val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(action.data)
            }
            // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there. FLAG_UPDATE_CURRENT refreshes the extras of a matching earlier
            // PendingIntent.
            PendingIntent.getActivity(
                context, id, urlIntent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }

        NotificationAction.Type.CANCEL -> {
            // Broadcast that dismisses the notification with the given id. It names this app's
            // package: an implicit broadcast does not reach a receiver declared in the manifest.
            val cancelIntent = Intent("com.example.mindpower.notifications.base.cancel").apply {
                setPackage(context.packageName)
                putExtra("id", id)
            }
            // FLAG_CANCEL_CURRENT discards any matching earlier broadcast PendingIntent before a
            // new one is made.
            PendingIntent.getBroadcast(
                context, id,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        else -> {
            val contentIntent = Intent(context, MainActivity::class.java).apply {
                // PendingIntents that differ only in their extras are one and the same, and
                // FLAG_UPDATE_CURRENT would give the tap the last button's route. The route is
                // also the intent's data, so each in-app action keeps its own.
                data = Uri.fromParts("nav", action.data, null)
                putExtra("nav", action.data)
            }
            PendingIntent.getActivity(
                context, id, contentIntent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }
}
