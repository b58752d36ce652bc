// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a pushed message as
// FirebaseMessagingService hands it to the app. It is read from the extras of the message's intent. Keys:
// "message_id", "message_type", "to", "notification_title", "notification_body" (the notification payload);
// every other String extra is a data entry.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    class Notification(val title: String?, val body: String?)

    val messageId: String? get() = bundle.getString(KEY_MESSAGE_ID)

    val messageType: String? get() = bundle.getString(KEY_MESSAGE_TYPE)

    val to: String? get() = bundle.getString(KEY_TO)

    /** Raw payload bytes; only a binary message has them, and this stand-in carries none. */
    val rawData: ByteArray? get() = null

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it !in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /** Present when the message carries a notification payload (a title or a body). */
    val notification: Notification?
        get() {
            val title = bundle.getString(KEY_TITLE)
            val body = bundle.getString(KEY_BODY)
            return if (title == null && body == null) null else Notification(title, body)
        }

    override fun toString(): String = "RemoteMessage(id=$messageId, data=$data)"

    companion object {
        const val KEY_MESSAGE_ID = "message_id"
        const val KEY_MESSAGE_TYPE = "message_type"
        const val KEY_TO = "to"
        const val KEY_TITLE = "notification_title"
        const val KEY_BODY = "notification_body"
        private val RESERVED_KEYS = setOf(KEY_MESSAGE_ID, KEY_MESSAGE_TYPE, KEY_TO, KEY_TITLE, KEY_BODY)
    }
}
