package com.jalnevia.mindpower.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/**
 * Dismisses the notification whose id the "cancel" button put in the broadcast's "id" extra.
 */
class NotificationCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_CANCEL || !intent.hasExtra(EXTRA_ID)) return
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra(EXTRA_ID, 0))
    }

    companion object {
        const val ACTION_CANCEL = "com.example.mindpower.notifications.base.cancel"
        const val EXTRA_ID = "id"
    }
}
