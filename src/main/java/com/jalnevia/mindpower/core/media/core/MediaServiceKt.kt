/*
 * Defines custom playback action strings, a private root ID, and two helpers. One helper converts
 * session metadata into an ExoPlayer MediaItem, and the other builds a coroutine scope that runs
 * on the main thread.
 */
@file:JvmName("MediaServiceKt")

package com.jalnevia.mindpower.core.media.core

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private const val EMPTY_MEDIA_ROOT_ID = "empty_root_id"

const val ACTION_PLAY = "PlayAudio"

const val ACTION_PAUSE = "PauseAudio"

const val ACTION_PLAY_BACKGROUND_FROM_ID =
    "com.samplevendor.mindpower.media.core.PLAY_BACKGROUND_FROM_ID"

const val ACTION_SET_BACKGROUND_VOLUME =
    "com.samplevendor.mindpower.media.core.SET_BACKGROUND_VOLUME"

const val ACTION_PLAY_BACKGROUND =
    "com.samplevendor.mindpower.media.core.PLAY_BACKGROUND"

const val ACTION_PAUSE_BACKGROUND =
    "com.samplevendor.mindpower.media.core.PAUSE_BACKGROUND"

const val ACTION_STOP_BACKGROUND =
    "com.samplevendor.mindpower.media.core.STOP_BACKGROUND"

const val ACTION_SET_PITCH =
    "com.samplevendor.mindpower.media.core.SET_PITCH"

const val ACTION_SET_REPLAY =
    "com.samplevendor.mindpower.media.core.SET_REPLAY"

/**
 * Only the media URI key is carried into the MediaItem. Title and the other metadata fields are
 * not copied.
 */
fun MediaMetadataCompat.toMediaItem(): MediaItem =
    MediaItem.fromUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

/**
 * Each call creates a fresh Job, so cancelling one returned scope leaves the others running.
 * Dispatchers.Main runs their coroutines on the main thread.
 */
fun crossFadeScope(): CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
