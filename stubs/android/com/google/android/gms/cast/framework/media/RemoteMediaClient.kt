// Stand-in for the Cast framework's media control (com.google.android.gms.cast.framework.media), which no
// registry here serves. It keeps the state of what was asked of the receiver (loaded media, play/pause,
// position) and tells its listeners; there is no receiver on this host to send it to.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus

class RemoteMediaClient {

    abstract class Callback {
        open fun onStatusUpdated() {}
        open fun onMetadataUpdated() {}
        open fun onQueueStatusUpdated() {}
        open fun onPreloadStatusUpdated() {}
        open fun onSendingRemoteMediaRequest() {}
        open fun onAdBreakStatusUpdated() {}
    }

    interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }

    private val callbacks = ArrayList<Callback>()
    private val progressListeners = ArrayList<ProgressListener>()
    var mediaInfo: MediaInfo? = null
        private set
    var mediaStatus: MediaStatus? = null
        private set
    private var position = 0L

    fun hasMediaSession(): Boolean = mediaInfo != null
    val playerState: Int get() = mediaStatus?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN
    val isPaused: Boolean get() = playerState == MediaStatus.PLAYER_STATE_PAUSED
    val approximateStreamPosition: Long get() = position
    /**
     * Always 0 here; the Cast framework gives the loaded media's duration.
     */
    val streamDuration: Long get() = 0L

    fun registerCallback(callback: Callback) { callbacks.add(callback) }
    fun unregisterCallback(callback: Callback) { callbacks.remove(callback) }
    /**
     * periodMs is ignored, and listeners hear only on seek; the Cast framework calls them every
     * period during playback.
     */
    fun addProgressListener(listener: ProgressListener, periodMs: Long): Boolean = progressListeners.add(listener)
    fun removeProgressListener(listener: ProgressListener) { progressListeners.remove(listener) }

    private fun setState(state: Int, idleReason: Int = MediaStatus.IDLE_REASON_NONE) {
        mediaStatus = MediaStatus(state, idleReason)
        callbacks.toList().forEach { it.onStatusUpdated() }
    }

    /**
     * Changes state at once and returns nothing; the Cast framework sends the request to the
     * receiver and returns a PendingResult.
     */
    fun load(request: MediaLoadRequestData) {
        mediaInfo = request.mediaInfo
        position = request.currentTime
        callbacks.toList().forEach { it.onMetadataUpdated() }
        setState(if (request.autoplay == true) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED)
    }

    fun play() = setState(MediaStatus.PLAYER_STATE_PLAYING)
    fun pause() = setState(MediaStatus.PLAYER_STATE_PAUSED)

    fun stop() {
        mediaInfo = null
        setState(MediaStatus.PLAYER_STATE_IDLE)
    }

    fun seek(options: MediaSeekOptions) {
        position = options.position
        progressListeners.toList().forEach { it.onProgressUpdated(position, streamDuration) }
    }

    var playbackRate: Double = 1.0
        private set

    fun setPlaybackRate(rate: Double) {
        playbackRate = rate
        callbacks.toList().forEach { it.onStatusUpdated() }
    }

    fun requestStatus() = callbacks.toList().forEach { it.onStatusUpdated() }
}
