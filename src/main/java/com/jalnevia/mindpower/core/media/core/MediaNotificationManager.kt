/*
 * Drives the now-playing notification for a media session through ExoPlayer's
 * PlayerNotificationManager, which is built only when a session token is supplied. With a null
 * token every call does nothing. show attaches a player so the notification is posted and follows
 * its state, and hide detaches it. The inner adapter takes the title and tap intent from a
 * MediaControllerCompat on the same session, not from the player.
 */
package com.jalnevia.mindpower.core.media.core

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.jalnevia.mindpower.core.media.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MediaNotificationManager constructor(
    context: Context,
    sessionToken: MediaSessionCompat.Token?,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    /**
     * Stays null when the session token is null, so show and hide then have no effect.
     */
    private var notificationManager: PlayerNotificationManager? = null

    init {
        if (sessionToken != null) {
            // The controller reads the session's current metadata and session activity for the
            // description adapter.
            val mediaController = MediaControllerCompat(context, sessionToken)
            notificationManager = PlayerNotificationManager.Builder(
                context,
                NOW_PLAYING_NOTIFICATION_ID,
                NOW_PLAYING_CHANNEL_ID
            ).run {
                setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
                setNotificationListener(notificationListener)
                setChannelNameResourceId(R.string.notification_channel)
                setChannelDescriptionResourceId(R.string.notification_channel_description)
                build()
            }
            // Linking the session token lets the notification's media style act on this session,
            // and the rewind and fast-forward buttons are turned off.
            notificationManager?.setMediaSessionToken(sessionToken)
            notificationManager?.setUseRewindAction(false)
            notificationManager?.setUseFastForwardAction(false)
        }
    }

    fun show(player: Player) {
        // While a player is set, PlayerNotificationManager keeps the notification in step with
        // that player's state.
        notificationManager?.setPlayer(player)
    }

    fun hide() {
        // Setting the player to null makes PlayerNotificationManager remove the notification.
        notificationManager?.setPlayer(null)
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): String {
            // The string template turns the CharSequence title into a String.
            return "${controller.metadata.description.title}"
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return controller.sessionActivity
        }

        override fun getCurrentContentText(player: Player): String {
            // An empty string leaves the notification with no secondary text.
            return ""
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Returning null shows no large icon, and the callback is never called.
            return null
        }
    }
}
