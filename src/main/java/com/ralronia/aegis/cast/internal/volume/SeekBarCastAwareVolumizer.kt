package com.ralronia.aegis.cast.internal.volume

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.ralronia.aegis.core.volume.CastSessionListener
import com.ralronia.aegis.core.volume.CastVolumeController
import com.ralronia.aegis.core.volume.SystemVolumeController
import com.ralronia.aegis.core.volume.VolumeController

/**
 * Volume controller that plugs into a [SeekBar] and represents the volume of the device when
 * casting is not active, and the current volume of a [RemoteMediaClient] when casting to a
 * Google Cast Receiver device is active.
 *
 * Implements [CastSessionListener] for automatically updating state to use Cast volume
 * upon session start or to use device volume upon session end.
 *
 * Implements [DefaultLifecycleObserver] as a convenience for observing cast session events
 * upon start and unregistering the cast session listener upon stop.
 */
class SeekBarCastAwareVolumizer : CastSessionListener<CastSession>, SeekBar.OnSeekBarChangeListener,
    VolumeController.VolumeListener, DefaultLifecycleObserver {

    private val appContext: Context

    private val seekBar: SeekBar

    private var volumizer: VolumeController

    /**
     * Initialize with a [context], [castSessionManager] for tracking cast state and a
     * [seekBar] to plug volume into.
     */
    constructor(
        context: Context,
        castSessionManager: SessionManager,
        seekBar: SeekBar
    ) {
        appContext = context

        sessionManager = castSessionManager

        this.seekBar = seekBar
        // disable saving of the seek bar's state
        this.seekBar.isSaveEnabled = false

        // If a cast session already exists at construction, start on the receiver's volume.
        // Otherwise use the device volume.
        volumizer = if (sessionManager.currentCastSession != null) {
            CastVolumeController(sessionManager.currentCastSession!!, this)
        } else {
            SystemVolumeController(context, this)
        }
    }

    private val sessionManager: SessionManager

    override fun onSessionEnding(session: CastSession) {
        super.onSessionEnding(session)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        super.onSessionResumeFailed(session, error)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        super.onSessionStartFailed(session, error)
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        super.onSessionSuspended(session, reason)
    }


    /**
     * Every progress change sets the volume, including programmatic ones. That is why
     * updateSeekBar detaches this listener while it writes.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        volumizer.setVolume(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // no-op
    }

    /**
     * When the session ends, control falls back to the device volume.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        replaceVolumizer(SystemVolumeController(appContext, this))
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        replaceVolumizer(CastVolumeController(session, this))
    }


    /**
     * Both controllers report here, so the bar shows whichever volume is active.
     */
    override fun onVolumeChanged(curVolume: Int, maxVolume: Int) {
        updateSeekBar(curVolume, maxVolume)
    }

    /**
     * Replaces the current volumizer with a new [VolumeController].
     */
    private fun replaceVolumizer(newVolumizer: VolumeController) {
        // Stop the old controller before starting the new one, so only one controller feeds
        // onVolumeChanged at a time.
        volumizer.stopObserving()
        volumizer = newVolumizer
        volumizer.startObserving()
    }

    /**
     * Needs to be registered as a lifecycle observer. Everything attached here is detached in
     * onStop, so nothing observes volume or sessions while stopped.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // seekbar volume controller was detached on stop, so reattach here
        volumizer.startObserving()
        // set seekbar listeners again
        seekBar.setOnSeekBarChangeListener(this)
        // register cast session listener
        sessionManager.addSessionManagerListener(this, CastSession::class.java)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // detach volumizer to stop observing device volume changes
        volumizer.stopObserving()
        // remove seekbar listener
        seekBar.setOnSeekBarChangeListener(null)
        // remove cast session listener
        sessionManager.removeSessionManagerListener(this, CastSession::class.java)
    }

    /**
     * A newly started session switches the bar to the receiver's volume.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        replaceVolumizer(CastVolumeController(session, this))
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        super.onSessionResuming(session, sessionId)
    }

    override fun onSessionStarting(session: CastSession) {
        super.onSessionStarting(session)
    }

    /**
     * Updates the seekBar state with volume progress for both display and value
     */
    private fun updateSeekBar(volumeProgress: Int, maxVolume: Int) {
        // disable listener before updating seekBar state
        seekBar.setOnSeekBarChangeListener(null)
        // Set max before progress. SeekBar clamps progress to the current max, so the reverse
        // order would cut a new level down to the old max.
        seekBar.max = maxVolume
        seekBar.progress = volumeProgress
        // setting the listener again so we don't lose changing volume progress from user actions
        seekBar.setOnSeekBarChangeListener(this)
    }
}
