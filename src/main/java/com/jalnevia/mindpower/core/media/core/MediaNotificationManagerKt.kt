/*
 * Holds the channel ID and notification ID for the now-playing notification.
 */
@file:JvmName("MediaNotificationManagerKt")

package com.jalnevia.mindpower.core.media.core

const val NOW_PLAYING_CHANNEL_ID = "com.samplevendor.mindpower.media.NOW_PLAYING"

const val NOW_PLAYING_NOTIFICATION_ID = 45881
