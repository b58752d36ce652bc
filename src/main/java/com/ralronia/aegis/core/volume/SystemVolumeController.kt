/*
 * Drives the device's music-stream volume through AudioManager and reports it in the stream's own
 * units together with its maximum. While observing, a ContentObserver on the system settings calls
 * report on the main thread whenever any of those settings changes, so the listener may get the
 * same values more than once.
 */
package com.ralronia.aegis.core.volume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/** The device's media volume (music stream). */
class SystemVolumeController(context: Context, private val listener: VolumeController.VolumeListener) :
    VolumeController {

    private val appContext = context.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) = report()
    }

    private fun report() = listener.onVolumeChanged(
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))

    override fun setVolume(volume: Int) {
        // Flags 0 shows no system volume UI. setVolume makes no report of its own; while
        // observing, the listener hears of changes through the observer.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    override fun startObserving() {
        appContext.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        report()
    }

    override fun stopObserving() {
        appContext.contentResolver.unregisterContentObserver(observer)
    }
}
