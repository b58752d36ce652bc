/*
 * Wraps a MediaBrowserCompat connection to a media service, exposing connection status, playback
 * state, current metadata and repeat mode as StateFlows, and turns UI play, pause and stop
 * requests into transport-control calls. Construction starts connecting at once; when onConnected
 * fires, a MediaControllerCompat is created and its callback keeps playbackState and nowPlaying in
 * step with the service. Alongside the commands it keeps a private record of what kind of practice
 * is playing, and its category, so play, pause and stop can log matching analytics events. The
 * companion getInstance hands out one shared connection.
 */
package com.jalnevia.mindpower.core.media

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.audioFilePause
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.audioFilePlayed
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.audioFileStop
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.meditationExit
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.meditationPaused
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.meditationPlayed
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.mindsetExit
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.mindsetPaused
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder.mindsetPlayed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToLong

/**
 * Published before the controller reports any state, and whenever it reports a null state.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * Used whenever nothing is loaded; its duration of 0 makes seekTo compute position 0 for any
 * fraction.
 */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * Manages a connection to the media browser service and sends playback actions to it.
 */
class MediaServiceConnection(
    context: Context,
    serviceComponent: ComponentName
) {

    // Tags the current audio for analytics; with NONE, which lessons and stop set, play, pause and
    // stop log no practice events.
    enum class AudioType{MEDITATION, MOOD, NONE}

    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    // The connection callback is created first because the browser constructor needs it; connect()
    // runs immediately, so connecting begins as the object is built.
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback,
        null
    ).apply { connect() }

    // Assigned only in onConnected. Before then transportControls is null, so transport calls
    // are skipped.
    private lateinit var mediaController: MediaControllerCompat

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()
    private val _isRepeatModeOn = MutableStateFlow(false)
    val isRepeatModeOn: StateFlow<Boolean> = _isRepeatModeOn.asStateFlow()
    private val _nowPlaying = MutableStateFlow(NOTHING_PLAYING)
    val nowPlaying: StateFlow<MediaMetadataCompat> = _nowPlaying.asStateFlow()
    // Kind and display name of the practice last started through playMeditation or playMood; the
    // name is what the analytics events report.
    private val audioType: MutableStateFlow<Pair<AudioType, String>> =
        MutableStateFlow(Pair(AudioType.NONE, ""))
    // Category of the last started meditation or mood, read only by play() for its analytics.
    private var category = MutableStateFlow("")

    private val _playbackState = MutableStateFlow(EMPTY_PLAYBACK_STATE)
    val playbackState: StateFlow<PlaybackStateCompat> = _playbackState.asStateFlow()

    // The isInitialized check keeps calls made before connection from throwing
    // UninitializedPropertyAccessException on the lateinit field.
    private val transportControls get() =
        if (::mediaController.isInitialized) mediaController.transportControls else null

    // Logs the start event even when not connected, then sends the audio ID as the media ID with
    // the meditation ID in the extras under mdId; the analytics context is set in either case, so
    // later play, pause and stop attribute events to this meditation.
    fun playMeditation(meditationId: Int, audioId: Int, meditation: String, categoryName: String) {

        Analytics.logEvent(
            meditationPlayed(
                categoryName = categoryName, meditationName = meditation
            )
        )

        if (isConnected.value) {

            val bundle = Bundle().apply { putString("mdId", meditationId.toString()) }

            transportControls?.playFromMediaId(audioId.toString(), bundle)
        }

        audioType.value = Pair(AudioType.MEDITATION, meditation)
        category.value = categoryName
    }

    // Same flow as playMeditation, but the extras carry moodId and the audio is tagged MOOD.
    fun playMood(moodId: Int, audioId: Int, mindset: String, categoryName: String) {

        Analytics.logEvent(
            mindsetPlayed(
                categoryName = categoryName, mindsetName = mindset
            )
        )

        if (isConnected.value) {

            val bundle = Bundle().apply { putString("moodId", moodId.toString()) }

            transportControls?.playFromMediaId(audioId.toString(), bundle)
        }

        audioType.value = Pair(AudioType.MOOD, mindset)
        category.value = categoryName
    }

    // Clears the analytics context first, so play, pause and stop on a lesson log no practice
    // events; no start event is logged here either.
    fun playLesson(lessonId: Int, audioId: Int) {

        audioType.value =
            Pair(AudioType.NONE, "")

        if (isConnected.value) {

            val bundle = Bundle().apply { putString("lessonId", lessonId.toString()) }

            transportControls?.playFromMediaId(audioId.toString(), bundle)
        }
    }

    // With a null id it resumes the current item, otherwise it starts that media ID with no
    // extras. For meditation or mood audio it logs an audio-file event, using the current title or
    // an empty string when none is set, and a practice event with the stored category.
    fun play(id: Int? = null) {

        val displayName = audioType.value.second
        val audioName = nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

        when (audioType.value.first) {

            AudioType.MEDITATION -> {
                Analytics.logEvent(
                    audioFilePlayed(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(meditationPlayed(
                    categoryName = category.value, meditationName = audioType.value.second
                ))
            }
            AudioType.MOOD -> {
                Analytics.logEvent(
                    audioFilePlayed(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(mindsetPlayed(
                    categoryName = category.value, mindsetName = audioType.value.second
                ))
            }

            else -> {}
        }

        // Before onConnected this sends nothing, because transportControls is still null.
        if (id == null) transportControls?.play()
        else transportControls?.playFromMediaId(id.toString(), null)
    }

    // Logs pause analytics for meditation or mood audio from the stored name and current title,
    // then pauses only while connected.
    fun pause() {

        val displayName = audioType.value.second
        val audioName = nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

        when (audioType.value.first) {

            AudioType.MEDITATION -> {
                Analytics.logEvent(
                    audioFilePause(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(meditationPaused(
                    meditationName = audioType.value.second
                ))
            }
            AudioType.MOOD -> {
                Analytics.logEvent(
                    audioFilePause(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(mindsetPaused(
                    mindsetName = audioType.value.second
                ))
            }
            else -> {}
        }

        if (isConnected.value) transportControls?.pause()
    }

    fun stop() {

        val displayName = audioType.value.second
        val audioName = nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

        // Each branch pairs its type with the current name, so only the first component decides
        // the match; a NONE pair matches neither branch and nothing is logged.
        when (audioType.value) {

            Pair(AudioType.MEDITATION, audioType.value.second) -> {
                Analytics.logEvent(
                    audioFileStop(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(meditationExit(
                    meditationName = audioType.value.second
                ))
            }
            Pair(AudioType.MOOD, audioType.value.second) -> {
                Analytics.logEvent(
                    audioFileStop(
                        practiceName = displayName, audioName = audioName
                    )
                )
                Analytics.logEvent(mindsetExit(
                    mindsetName = audioType.value.second
                ))
            }
        }

        // nowPlaying is cleared locally before stop is sent, so observers see the empty item
        // without waiting for onMetadataChanged.
        _nowPlaying.value = NOTHING_PLAYING
        transportControls?.stop()

        // Clearing the tag after stopping keeps a later play() or pause() from logging events for
        // the stopped practice.
        audioType.value = Pair(AudioType.NONE, "")
    }

    // pos is a fraction of the track: the stored duration is multiplied by 1000 and by pos, then
    // rounded, so a duration of 180 with pos 0.5 gives 90000 passed to seekTo.
    fun seekTo(pos: Float) {

        if (isConnected.value) {

            val duration = nowPlaying.value.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            val seekPos = (duration * 1000 * pos).roundToLong()
            transportControls?.seekTo(seekPos)
        }
    }

    // Sends a background-audio custom action: with an id, the id travels as an Int under the key
    // id; without one, the plain play action is sent. Unlike the other background calls, it logs
    // an error and returns when not connected.
    fun playBackground(id: Int? = null) {

        Log.d(TAG, "::playBackground($id)")

        if (!isConnected.value) {

            Log.e(TAG, "media service not connected")

            return
        }

        if (id != null) {

            val extras = Bundle().apply { putInt("id", id) }

            transportControls?.sendCustomAction("com.example.mindpower.media.core.PLAY_BACKGROUND_FROM_ID", extras)

        } else transportControls?.sendCustomAction("com.example.mindpower.media.core.PLAY_BACKGROUND", null)
    }

    // Sent with no connection check; it is dropped while transportControls is null.
    fun pauseBackground() {

        transportControls?.sendCustomAction("com.example.mindpower.media.core.PAUSE_BACKGROUND", null)
    }

    fun stopBackground() {

        transportControls?.sendCustomAction("com.example.mindpower.media.core.STOP_BACKGROUND", null)
    }

    // The volume goes to the service as a Float under the key volume, with no range check here.
    fun setBackgroundVolume(volume: Float) {

        val extras = Bundle().apply { putFloat("volume", volume) }

        transportControls?.sendCustomAction("com.example.mindpower.media.core.SET_BACKGROUND_VOLUME", extras)
    }

    // Forwarded unchanged to the session; no range check is made here.
    fun setPlaybackSpeed(speed: Float) {

        transportControls?.setPlaybackSpeed(speed)
    }

    // The flag is toggled locally rather than read back from the service, and the custom action
    // carries an empty Bundle.
    fun replay() {

        _isRepeatModeOn.value = !isRepeatModeOn.value
        transportControls?.sendCustomAction("com.example.mindpower.media.core.SET_REPLAY", Bundle())
    }

    // Drives isConnected; onConnected is the only place mediaController is created, from the
    // session token the browser holds once connected.
    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {

            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
            // Registering this callback is what makes playbackState and nowPlaying follow the
            // service from here on.
            mediaController.registerCallback(MediaControllerCallback())

            // Set last, so anything reacting to isConnected finds transportControls already
            // available.
            _isConnected.value = true
        }

        /**
         * Only the flag is cleared; mediaController stays assigned, so transportControls stays
         * non-null and the isConnected checks are what gate the play and pause calls.
         */
        override fun onConnectionSuspended() {

            _isConnected.value = false
        }

        override fun onConnectionFailed() {

            _isConnected.value = false
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        /**
         * A null state maps to EMPTY_PLAYBACK_STATE, so the flow never holds null.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {

            _playbackState.value = state ?: EMPTY_PLAYBACK_STATE
        }

        /**
         * Null metadata and metadata without a media ID both collapse to NOTHING_PLAYING, so
         * observers see one sentinel for either case.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

            _nowPlaying.value =
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata
        }
    }

    companion object {

        @Volatile
        private var instance: MediaServiceConnection? = null

        private val TAG = MediaServiceConnection::class.simpleName

        fun getInstance(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance
                    ?: MediaServiceConnection(context, serviceComponent).also { instance = it }
            }
    }
}
