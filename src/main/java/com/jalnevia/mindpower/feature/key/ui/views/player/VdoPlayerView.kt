/*
 * Shows a poster image with a play button and, on demand, hosts a VdoPlayerUIFragment whose
 * VdoPlayer plays the video inside this view. A click, or attaching with autoPlay set, calls
 * initPlayer, which inflates the fragment layout and calls initialize(this). The success callback
 * then stores the player, registers PlaybackListener, builds a media session and loads params.
 * Each player state change goes through PlaybackListener into onStatusChanged, which toggles the
 * button, loader and poster, logs analytics and reports through onVideoPlaying. Setup only runs
 * while attached; detaching pauses playback and releases the session.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import coil.imageLoader
import coil.request.ImageRequest

import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.feature.key.databinding.FragmentVdoPlayerBinding
import com.jalnevia.mindpower.feature.key.databinding.ViewVideoPlayerBinding
import com.ralronia.aegis.media.ErrorDescription
import com.ralronia.aegis.media.Track
import com.ralronia.aegis.player.PlayerHost
import com.ralronia.aegis.player.VdoInitParams
import com.ralronia.aegis.player.VdoPlayer
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment

/**
 * onVideoInit runs after a fresh fragment setup, onVideoError runs on either a playback or a load
 * error, and onVideoPlaying gets true on entering the playing state and false on pause, stop or a
 * click that turns playback off.
 */
class VdoPlayerView(
    context: Context,
    poster: String?,
    otp: String,
    private val keyTypeForAnalytics: KeyTypeForAnalytics,
    private val keyName: String? = " ",
    playbackInfo: String,
    private val autoPlay: Boolean = false,
    private val onVideoInit: () -> Unit,
    private val onVideoError: () -> Unit,
    private val onVideoPlaying: ((Boolean) -> Unit),
) : FrameLayout(context), PlayerHost.InitializationListener {
    /**
     * Stays null until onInitializationSuccess, and every use goes through ?., so play, pause and
     * stop only update the UI before then.
     */
    private var player: VdoPlayer? = null
    /**
     * True only when play-when-ready is set and the state is READY; onClick reads it to decide
     * which way to toggle.
     */
    private var playingNow: Boolean = false
    private var readyToPlay: Boolean = false
    private var playerFragment: VdoPlayerUIFragment? = null
    /**
     * Built once at construction and passed to every load call.
     */
    private val params: VdoInitParams = createVdoParams(otp = otp, playbackInfo = playbackInfo)
    private val listener = PlaybackListener()
    private val playerContainer: ViewGroup
    private val progressBar: View
    private val posterImageView: ImageView
    private val playButton: View
    /**
     * Gates initPlayer, so no fragment transaction runs while the view is off screen.
     */
    private var attachedToWindow: Boolean = false
    /**
     * Created only when a player exists, so every release first checks isInitialized.
     */
    private lateinit var mSession: MediaSessionCompat
    private val animationRotate: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)

    init {
        // Inflated with attachToParent true, so the bound views become children of this
        // FrameLayout.
        val binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)

        playerContainer = binding.fragmentContainer
        progressBar = binding.progressBar

        posterImageView = binding.posterView
        val request = ImageRequest.Builder(context)
            .data(poster)
            .target(posterImageView)
            .placeholder(com.jalnevia.mindpower.core.ui.R.drawable.placeholder)
            .build()

        context.imageLoader.enqueue(request)
        posterImageView.setOnClickListener { onClick() }

        playButton = binding.playButton
        playButton.setOnClickListener { onClick() }

        // The poster, the button and the view itself all share onClick, so any tap behaves the
        // same.
        this.setOnClickListener { onClick() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Keep at least a 16:9 height for the given width
        val minHeight = width / 16 * 9
        // Integer division rounds down before scaling: for width 1080, 1080 / 16 = 67 and 67 * 9 =
        // 603, not 607. The height spec is forced to EXACTLY, so the parent's mode is ignored.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                if (height < minHeight) minHeight else height,
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Returns true only when the fragment was already added; callers may then control playback
     * directly.
     */
    private fun initPlayer(): Boolean {
        if (!attachedToWindow) return false
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        val existingFragment = fragmentManager?.findFragmentById(R.id.player_fragment) as VdoPlayerUIFragment?
        if (existingFragment != null && existingFragment != playerFragment) {
            fragmentManager?.beginTransaction()?.remove(existingFragment)?.commitNow()
        }
        if (playerFragment?.isAdded == true) return true

        // The inflated layout supplies the fragment with id player_fragment, which is looked up
        // right after.
        FragmentVdoPlayerBinding.inflate(LayoutInflater.from(context), playerContainer, true)
        playerFragment = fragmentManager?.findFragmentById(R.id.player_fragment) as VdoPlayerUIFragment?
        fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Detaching any VdoPlayerUIFragment from this manager pauses this view.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f is VdoPlayerUIFragment) pause()
            }
        }, false)
        // Passes this view as the listener; the result arrives in onInitializationSuccess or
        // onInitializationFailure.
        playerFragment?.initialize(this)
        onVideoInit()
        // A fresh setup returns false, so onClick stops here; playback then starts only through
        // the autoplay flag in params.
        return false
    }

    private fun initializeMediaSession() {
        val videoPlayer = player ?: return

        // This runs on both attach and init success, so any earlier session is released before it
        // is replaced.
        if (::mSession.isInitialized) mSession.release()
        mSession = MediaSessionCompat(context, "VdoPlayerView")
        mSession.let { mediaSession ->
            mediaSession.isActive = true
            // Needs the context to be an AppCompatActivity; any other context makes this cast
            // throw.
            MediaControllerCompat.setMediaController(context as AppCompatActivity, mediaSession.controller)

            val metadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "Sample playback")
                .build()
            mediaSession.setMetadata(metadata)

            // The session callback sets playWhenReady directly, so system controls skip this
            // view's analytics, but UI updates still arrive through onPlayerStateChanged.
            mediaSession.setCallback(MediaSessionCallback(videoPlayer))

            // For example, state READY with playWhenReady true gives PLAYING, while IDLE, ENDED or
            // a false playWhenReady gives PAUSED.
            val isPlaying = videoPlayer.playbackState != VdoPlayer.STATE_IDLE
                    && videoPlayer.playbackState != VdoPlayer.STATE_ENDED
                    && videoPlayer.playWhenReady
            updatePlaybackState(
                playbackState = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                playbackActions = 0L,
                bufferedPosition = videoPlayer.currentTime,
                playBackSpeed = videoPlayer.playbackSpeed
            )
        }
    }

    override fun onInitializationSuccess(host: PlayerHost, player: VdoPlayer, wasRestored: Boolean) {
        this.player = player
        // The listener is registered before load so that events raised while loading reach
        // onStatusChanged.
        player.addPlaybackEventListener(listener)
        initializeMediaSession()
        player.load(params)
    }

    override fun onInitializationFailure(host: PlayerHost, error: ErrorDescription?) {
        Log.e("---", "init error: $error")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // Does nothing on first attach, when no player exists yet; on a later attach it rebuilds
        // the session released by onDetachedFromWindow.
        initializeMediaSession()
        if (autoPlay) initPlayer()
    }

    override fun onDetachedFromWindow() {
        when (keyTypeForAnalytics) {
            KeyTypeForAnalytics.KEYS_SCREEN ->
                Analytics.logEvent("keys_tab_video_exit")
            KeyTypeForAnalytics.KEY_DETAILS ->
                Analytics.logEvent(AnalyticsEventBuilder.keyCourseVideoExit(keyName ?: ""))
            else -> Unit
        }
        // Runs after the exit event, so the pause also shows the poster and play button for the
        // next attach.
        pause()
        if (::mSession.isInitialized) mSession.release()
        attachedToWindow = false
        super.onDetachedFromWindow()
    }

    fun play() {
        if (keyTypeForAnalytics == KeyTypeForAnalytics.KEYS_SCREEN) {
            Analytics.logEvent("keys_tab_trailer_play")
        }

        player?.playWhenReady = true
    }

    /**
     * Seeks to the start and hides the library's own replay overlay, so the video loops without
     * that overlay showing.
     */
    private fun replay() {
        player?.apply {
            seekTo(0)
            playWhenReady = true
            hideReplayButton()
        }
    }

    /**
     * The UI updates and the callback run even while player is null.
     */
    fun pause() {
        player?.playWhenReady = false
        onVideoPlaying(false)
        updatePlayButton(true)
        showPoster()
    }

    /**
     * Unlike pause, this leaves the button and poster as they are.
     */
    fun stop() {
        player?.apply {
            seekTo(0)
            playWhenReady = false
        }
        onVideoPlaying(false)
    }

    private fun onError() {
        onVideoError()
    }

    /**
     * Example: playWhen false and state READY give playingNow false and readyToPlay true, so the
     * button shows and the poster hides; state BUFFERING hides the button and shows the spinning
     * loader.
     */
    private fun onStatusChanged(playWhen: Boolean, playbackState: Int) {
        playingNow = playWhen && playbackState == VdoPlayer.STATE_READY
        readyToPlay = playbackState == VdoPlayer.STATE_READY || playbackState == VdoPlayer.STATE_ENDED

        updatePlayButton(!playWhen && readyToPlay)
        updateLoader(playbackState == VdoPlayer.STATE_BUFFERING)
        if (playbackState == VdoPlayer.STATE_READY) {
            hidePoster()
        }
        // An ended video restarts at once, so playback loops until paused.
        if (playbackState == VdoPlayer.STATE_ENDED) {
            replay()
        }

        // The play event is logged on every state callback that arrives while playing, not once
        // per session.
        if (playingNow) {
            onVideoPlaying(true)
            if (keyTypeForAnalytics == KeyTypeForAnalytics.KEY_DETAILS)
                Analytics.logEvent(
                    AnalyticsEventBuilder.keyCoursePlay(
                        keyName ?: " "
                    )
                )
        }
    }

    private fun onClick() {
        val initialized = initPlayer()
        if (!initialized) return
        player?.apply {
            if (playbackState == VdoPlayer.STATE_ENDED) {
                replay()
            } else {
                if (keyTypeForAnalytics == KeyTypeForAnalytics.KEYS_SCREEN) {
                    Analytics.logEvent("keys_tab_trailer_play")
                }
                // Flips the current state: playing turns off, and anything else (paused,
                // buffering) turns on.
                val playWhenReady = !playingNow
                playWhenReady.also { this.playWhenReady = it }
                if (playWhenReady.not()) {
                    onVideoPlaying(false)
                }
            }
        }
    }

    private fun updateLoader(isLoading: Boolean) {
        progressBar.isVisible = isLoading

        if (isLoading) {
            progressBar.startAnimation(animationRotate)
        } else {
            progressBar.clearAnimation()
        }
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        playButton.isVisible = isPlaying
    }

    private fun showPoster() {
        posterImageView.isVisible = true
    }

    private fun hidePoster() {
        posterImageView.isVisible = false
    }

    /**
     * Asks for English captions, the highest supported bitrate and autoplay once loaded.
     */
    private fun createVdoParams(otp: String, playbackInfo: String): VdoInitParams = VdoInitParams.Builder()
        .setOtp(otp)
        .setPlaybackInfo(playbackInfo)
        .setPreferredCaptionsLanguage("en")
        .setForceHighestSupportedBitrate(true)
        .setAutoplay(true)
        .build()

    /**
     * Uses mSession unguarded, so it may only run after the session has been created.
     */
    private fun updatePlaybackState(
        playbackState: Int,
        playbackActions: Long,
        bufferedPosition: Long,
        playBackSpeed: Float
    ) {
        val playbackStateBuilder = PlaybackStateCompat.Builder()
            .setActions(playbackActions)
            .setState(playbackState, bufferedPosition, playBackSpeed)
        mSession.setPlaybackState(playbackStateBuilder.build())
    }

    private fun hideReplayButton() {
        // Finds the library's replay view by id inside the fragment; if the fragment or view is
        // missing, nothing happens.
        val replayView = playerFragment?.view?.findViewById<View>(com.ralronia.aegis.R.id.rl_replay)
        replayView?.isVisible = false
    }

    /**
     * Only errors and state changes are acted on; the other events are ignored.
     */
    private inner class PlaybackListener : VdoPlayer.PlaybackEventListener {
        override fun onBufferUpdate(millis: Long) {
        }

        override fun onError(vdoParams: VdoInitParams, error: ErrorDescription) {
            onError()
        }

        override fun onLoadError(vdoParams: VdoInitParams, error: ErrorDescription) {
            onError()
        }

        override fun onLoaded(vdoInitParams: VdoInitParams) {
        }

        override fun onLoading(vdoInitParams: VdoInitParams) {
        }

        override fun onMediaEnded(vdoInitParams: VdoInitParams) {
        }

        override fun onPlaybackSpeedChanged(speed: Float) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Logs a pause whenever the player is READY without play-when-ready, before
            // onStatusChanged updates the UI.
            if (playbackState == VdoPlayer.STATE_READY && !playWhenReady) {
                when (keyTypeForAnalytics) {
                    KeyTypeForAnalytics.KEYS_SCREEN -> Analytics.logEvent("keys_tab_trailer_pause")
                    KeyTypeForAnalytics.KEY_DETAILS -> Analytics.logEvent(AnalyticsEventBuilder.keyCourseVideoPause(keyName ?: ""))
                    else -> Unit
                }
            }

            onStatusChanged(playWhenReady, playbackState)
        }

        override fun onProgress(millis: Long) {
        }

        override fun onSeekTo(millis: Long) {
        }

        override fun onTracksChanged(availableTracks: Array<out Track>, selectedTracks: Array<out Track>) {
        }
    }

    /**
     * Holds the player it was built with; a new session gets a new callback.
     */
    private class MediaSessionCallback(
        private val player: VdoPlayer
    ) : MediaSessionCompat.Callback() {

        override fun onPlay() {
            super.onPlay()
            player.playWhenReady = true
        }

        override fun onPause() {
            super.onPause()
            player.playWhenReady = false
        }
    }
}
