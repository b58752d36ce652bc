/*
 * Runs a media browser service that plays one main narration track alongside an optional
 * background track, each on its own ExoPlayer, and exposes both through a single
 * MediaSessionCompat. Session callbacks start, pause and stop the players, load tracks by id
 * through the injected media source, and dispatch custom actions for pitch, repeat and the
 * background player. A once-per-second position loop pushes the position into the session, counts
 * the seconds of main playback to save as progress, and reports meditations as completed past 95
 * percent. Player state and notification callbacks move the service into and out of the
 * foreground.
 */
package com.jalnevia.mindpower.core.media.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.jalnevia.mindpower.core.media.R
import com.jalnevia.mindpower.core.media.core.extensions.MPMediaType
import com.jalnevia.mindpower.core.media.core.extensions.getMPMediaType
import com.jalnevia.mindpower.core.media.core.extensions.getMPMediaTypeId
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(MediaBrowserServiceCompat::class)
internal class MediaService : Hilt_MediaService() {
    companion object {
        private val TAG = MediaService::class.simpleName
    }

    /**
     * Supplies track metadata, background volume, progress saving and completion reports; Hilt
     * injects it before onCreate runs.
     */
    @Inject
    lateinit var mediaSource: MediaSource

    private lateinit var notificationManager: MediaNotificationManager
    /**
     * Shared by every state update, so each setState call reuses the actions set in onCreate and
     * only swaps the state, position and speed.
     */
    private lateinit var stateBuilder: PlaybackStateCompat.Builder

    private var mediaSession: MediaSessionCompat? = null
    /**
     * Metadata of the current main track; it decides which id progress is saved under and whether
     * background audio is allowed.
     */
    private var audio: MediaMetadataCompat? = null
    /**
     * Seconds of actual main playback since the last save, counted by PositionListener; every save
     * passes it to saveProgress and then sets it back to 0.
     */
    private var timeCounter = 0
    /**
     * Keeps the notification listener from promoting the service to the foreground a second time.
     */
    private var isForegroundService = false
    private val mainPlayerListener = PlayerEventListener()
    private val backgroundPlayerListener = PlayerEventListener()
    private val serviceJob = SupervisorJob()
    /**
     * Runs on the main thread so coroutines can touch the players directly; the SupervisorJob lets
     * one failed launch leave its siblings running, and onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    /**
     * Set from each loaded track's metadata; while false, onPlay pauses the background player and
     * playBackgroundAudio refuses while the main player plays.
     */
    private var isPlayBackground = true
    private val positionListener = PositionListener()

    /**
     * Both players are built lazily, so neither exists until something first reads it; repeat
     * starts off and each player gets its own listener instance so PlayerEventListener can tell
     * them apart.
     */
    private val backgroundExoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = ExoPlayer.REPEAT_MODE_OFF
            addListener(backgroundPlayerListener)
        }
    }

    private val mainExoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = ExoPlayer.REPEAT_MODE_OFF
            addListener(mainPlayerListener)
        }
    }

    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        override fun onPlay() {
            super.onPlay()
            Log.d(TAG, "MediaSessionCompat.Callback -> onPlay")

            mainExoPlayer.play()
            if (isPlayBackground) {
                if (!backgroundExoPlayer.isPlaying) {
                    backgroundExoPlayer.play()
                }
            } else {
                backgroundExoPlayer.pause()
            }

            // The session state is set by hand after every command because the session is not
            // connected to the player.
            mediaSession?.setPlaybackState(
                stateBuilder
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        mainExoPlayer.currentPosition,
                        mainExoPlayer.playbackParameters.speed
                    )
                    .build()
            )
            positionListener.start()
        }

        override fun onPause() {
            super.onPause()
            // Progress is saved before timeCounter is reset, so the seconds played so far count
            // toward the current track id.
            audio?.let { metaData ->
                metaData.getMPMediaTypeId()?.let { mediaSource.saveProgress(it, timeCounter) }
            }
            timeCounter = 0
            Log.d(TAG, "MediaSessionCompat.Callback -> onPause")
            mainExoPlayer.pause()
            // The background track keeps playing, or is restarted, while the main track is paused.
            if (!backgroundExoPlayer.isPlaying) {
                backgroundExoPlayer.play()
            }
            positionListener.stop()
            mediaSession?.setPlaybackState(
                stateBuilder
                    .setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        mainExoPlayer.currentPosition,
                        mainExoPlayer.playbackParameters.speed
                    )
                    .build()
            )
        }

        override fun onStop() {
            super.onStop()
            audio?.let { metaData ->
                metaData.getMPMediaTypeId()?.let { mediaSource.saveProgress(it, timeCounter) }
            }
            timeCounter = 0
            Log.d(TAG, "MediaSessionCompat.Callback -> onStop")

            // Stopping and clearing both players leaves nothing to resume; a later onPlay has no
            // media item until onPlayFromMediaId loads one.
            mainExoPlayer.stop()
            mainExoPlayer.clearMediaItems()

            backgroundExoPlayer.stop()
            backgroundExoPlayer.clearMediaItems()

            positionListener.stop()

            mediaSession?.setPlaybackState(
                stateBuilder
                    .setState(
                        PlaybackStateCompat.STATE_STOPPED,
                        mainExoPlayer.currentPosition,
                        mainExoPlayer.playbackParameters.speed
                    )
                    .build()
            )
        }

        // Picks the track source from the extras, loads the metadata in a coroutine and either
        // switches tracks or resumes the current one.
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {
            super.onPlayFromMediaId(mediaId, extras)

            serviceScope.launch {
                val moodId = extras.getString("moodId")
                val mdId = extras.getString("mdId")
                val lessonId = extras.getString("lessonId")

                // Captured before audio is reassigned so the old track's progress is saved under
                // its own id when the track changes.
                val previousAudio = audio
                // The first non-empty id wins in the order meditation, mood, lesson; for example,
                // extras holding both moodId and lessonId load the mood audio.
                when {
                    mdId.isNullOrEmpty().not() -> {
                        audio = mediaSource.getMeditationAudio(mediaId, mdId)
                    }

                    moodId.isNullOrEmpty().not() -> {
                        audio = mediaSource.getMoodAudio(mediaId, moodId)
                    }

                    lessonId.isNullOrEmpty().not() -> {
                        audio = mediaSource.getLessonAudio(mediaId, lessonId)
                    }

                    else -> {
                        Log.e(TAG, "extras does not contain additional md id ")
                        mainExoPlayer.stop()
                        audio = null
                        return@launch
                    }
                }

                // MediaMetadataCompat.getLong returns 0 for a missing key, so background audio is
                // allowed only when the track marks it with exactly 1.
                isPlayBackground = audio?.getLong("android.media.metadata.background_music") == 1L
                if (isPlayBackground) {
                    if (!backgroundExoPlayer.isPlaying) {
                        // восстанавливаем фоновый плеер на паузе, если он остановлен
                        backgroundExoPlayer.play()
                    }
                } else {
                    // фоновый звук запрещен к проигрыванию
                    backgroundExoPlayer.pause()
                }

                val mediaItem = audio?.toMediaItem()
                // An identical media item leads to the else branch, which only resumes playback if
                // it is paused and keeps the position and the counter.
                if (mediaItem != mainExoPlayer.currentMediaItem) {
                    mainExoPlayer.stop()
                    previousAudio?.getMPMediaTypeId()?.let { mediaSource.saveProgress(it, timeCounter) }
                    timeCounter = 0
                    mediaItem?.let { mainExoPlayer.setMediaItem(it) }
                    // Each newly loaded track starts at normal speed and pitch, discarding values
                    // set for the previous track.
                    mainExoPlayer.setPlaybackParameters(PlaybackParameters(1f, 1f))
                    mainExoPlayer.prepare()
                    mainExoPlayer.play()

                    mediaSession?.setMetadata(audio)
                    mediaSession?.setPlaybackState(
                        stateBuilder
                            .setState(
                                PlaybackStateCompat.STATE_PLAYING,
                                mainExoPlayer.currentPosition,
                                mainExoPlayer.playbackParameters.speed
                            )
                            .build()
                    )
                    positionListener.start()
                } else {
                    Log.e(TAG, "-> mediaItem == currentMediaItem")
                    if (!mainExoPlayer.isPlaying) {
                        playAudio()
                    }
                }
            }
        }

        // Seek and speed changes do not update the session state here; the next tick of the
        // position loop reports the new position and speed.
        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)
            Log.d(TAG, "MediaSessionCompat.Callback -> onSeekTo, pos=$pos")
            mainExoPlayer.seekTo(pos)
        }

        override fun onSetPlaybackSpeed(speed: Float) {
            super.onSetPlaybackSpeed(speed)
            Log.d(TAG, "MediaSessionCompat.Callback -> onSetPlaybackSpeed speed= $speed")
            mainExoPlayer.setPlaybackSpeed(speed)
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)
            Log.d(TAG, "MediaSessionCompat.Callback -> onCustomAction, action= $action")

            // Dispatches custom session actions by exact string; an unknown action is only logged.
            when (action) {
                "PlayAudio" -> playAudio()
                "PauseAudio" -> pauseAudio()
                "com.example.mindpower.media.core.SET_PITCH" -> setPitch(extras)
                "com.example.mindpower.media.core.SET_REPLAY" -> setReplay()
                "com.example.mindpower.media.core.PLAY_BACKGROUND" -> playBackgroundAudio()
                "com.example.mindpower.media.core.PAUSE_BACKGROUND" -> pauseBackgroundAudio()
                "com.example.mindpower.media.core.PLAY_BACKGROUND_FROM_ID" -> playBackgroundAudioFromId(extras)
                "com.example.mindpower.media.core.SET_BACKGROUND_VOLUME" -> setBackgroundVolume(extras)
                "com.example.mindpower.media.core.STOP_BACKGROUND" -> stopBackgroundAudio()
                else -> Log.e(TAG, "Custom action not found")
            }
        }

        private fun playAudio() {
            mainExoPlayer.play()
            mediaSession?.setPlaybackState(
                stateBuilder
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        mainExoPlayer.currentPosition,
                        mainExoPlayer.playbackParameters.speed
                    )
                    .build()
            )
            positionListener.start()
        }

        private fun pauseAudio() {
            mainExoPlayer.pause()

            if (!backgroundExoPlayer.isPlaying) {
                // восстанавливаем фоновый плеер на паузе, если он остановлен
                backgroundExoPlayer.play()
            }

            positionListener.stop()
            mediaSession?.setPlaybackState(
                stateBuilder
                    .setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        mainExoPlayer.currentPosition,
                        mainExoPlayer.playbackParameters.speed
                    )
                    .build()
            )
        }

        // pitch is null only when no extras Bundle arrived; speed is kept while pitch is replaced.
        private fun setPitch(bundle: Bundle?) {
            val pitch = bundle?.getFloat("pitch")
            Log.d(TAG, "setPitch $pitch")
            if (pitch != null) {
                mainExoPlayer.setPlaybackParameters(
                    PlaybackParameters(
                        mainExoPlayer.playbackParameters.speed,
                        pitch
                    )
                )
            } else {
                Log.e(TAG, "setPitch error!")
            }
        }

        private fun setReplay() {
            Log.d(TAG, "::setReplay")

            // Toggles between repeat-one and off; any other mode, such as repeat-all, becomes
            // repeat-one.
            mainExoPlayer.repeatMode = when (mainExoPlayer.repeatMode) {
                ExoPlayer.REPEAT_MODE_ONE -> ExoPlayer.REPEAT_MODE_OFF
                else -> ExoPlayer.REPEAT_MODE_ONE
            }
        }

        // Loads a background track by numeric id and applies the stored background volume,
        // restarting the player only when the item differs from the current one.
        private fun playBackgroundAudioFromId(bundle: Bundle?) {
            Log.d(TAG, "::playBackgroundAudioFromId()")
            try {
                // Bundle.getInt returns 0 for a missing key, so id is null only when no Bundle was
                // passed.
                val id = bundle?.getInt("id")
                serviceScope.launch {
                    id?.let {
                        val metaData = mediaSource.getBackgroundAudio(id)

                        // A missing track stops the background player rather than leaving the
                        // previous one playing.
                        if (metaData == null) {
                            Log.e(TAG, "background audio not found")
                            backgroundExoPlayer.stop()
                            return@launch
                        }

                        val mediaItem = metaData.toMediaItem()
                        val backgroundVolume = mediaSource.getBackgroundVolume()
                        withContext(Dispatchers.Main) {
                            if (mediaItem != backgroundExoPlayer.currentMediaItem) {
                                backgroundExoPlayer.stop()
                                backgroundExoPlayer.setMediaItem(mediaItem)
                                backgroundExoPlayer.setVolume(backgroundVolume)
                                backgroundExoPlayer.prepare()
                                backgroundExoPlayer.play()
                            } else {
                                backgroundExoPlayer.setVolume(backgroundVolume)
                                backgroundExoPlayer.play()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "playBackgroundAudioFromId exception $e")
            }
        }

        // Playback is refused only when the main track is playing and its metadata forbids
        // background audio.
        private fun playBackgroundAudio() {
            if (mainExoPlayer.isPlaying && !isPlayBackground) {
                Log.d(TAG, "background audio is not allowed to play")
            } else {
                backgroundExoPlayer.play()
            }
        }

        // Pause and stop of the background player are ignored while the main track plays.
        private fun pauseBackgroundAudio() {
            if (!mainExoPlayer.isPlaying) {
                Log.d(TAG, "backgroundExoPlayer.pause()")
                backgroundExoPlayer.pause()
            }
        }

        private fun stopBackgroundAudio() {
            if (!mainExoPlayer.isPlaying) {
                Log.d(TAG, "backgroundExoPlayer.stop()")
                backgroundExoPlayer.stop()
            }
        }

        private fun setBackgroundVolume(bundle: Bundle?) {
            try {
                val volume = bundle?.getFloat("volume")
                // A null Bundle returns early and leaves the volume unchanged.
                backgroundExoPlayer.volume = volume ?: return
            } catch (e: Exception) {
                Log.e(TAG, "setBackgroundVolume exception $e")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate()")

        // Tapping the session opens the app's launch activity, if the package has one.
        val sessionActivityPendingIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_MUTABLE)
        }

        mediaSession = MediaSessionCompat(this, "MediaSessionCompat_LOG_TAG").apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true

            // The builder must exist before setPlaybackState and before any callback fires,
            // because every callback builds its state from it.
            stateBuilder = PlaybackStateCompat.Builder(). // в статус входит состояние плеера и скорость воспроизведения
                setActions(
                    PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                            or PlaybackStateCompat.ACTION_SEEK_TO
                            or PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED
                )

            setPlaybackState(stateBuilder.build())
            setCallback(mediaSessionCallback)
            // Publishing the token lets media browser clients connect to this session.
            this@MediaService.sessionToken = sessionToken
        }
        notificationManager = MediaNotificationManager(
            this,
            mediaSession?.sessionToken,
            PlayerNotificationListener()
        )
        // Reading mainExoPlayer here creates it, so the notification is tied to the main player
        // from the start.
        notificationManager.show(mainExoPlayer)
    }

    /**
     * Progress is saved first, then the loop and scope are cancelled, and the session and both
     * players are released with their listeners removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // сохраняем прогресс воспроизведения аудио
        audio?.let { metaData ->
            metaData.getMPMediaTypeId()?.let { mediaSource.saveProgress(it, timeCounter) }
        }
        positionListener.stop()
        serviceJob.cancel()
        mediaSession?.release()
        backgroundExoPlayer.run {
            removeListener(backgroundPlayerListener)
            release()
        }
        mainExoPlayer.run {
            removeListener(mainPlayerListener)
            release()
        }
        Log.d(TAG, "Destroy")
    }

    /**
     * Every client gets the same root regardless of package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        Log.d(TAG, "onGetRoot -> clientPackageName: $clientPackageName, clientUid: $clientUid")
        return BrowserRoot("empty_root_id", null)
    }

    /**
     * No browsable items exist; both the root and any other parent get a null result.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // сюда может поступать много запросов, чтобы сформировать плейлисты, если они понадобятся
        Log.d(TAG, "onLoadChildren")
        if ("empty_root_id" == parentId) {
            result.sendResult(null)
            return
        }
        result.sendResult(null)
    }

    /**
     * Called every second by PositionListener; always reports STATE_PLAYING, since the loop is
     * stopped on pause and stop.
     */
    fun onPositionUpdated(progress: Long, isCompleted: Boolean, onCompleted: () -> Unit) {
        // обновляем позицию в состоянии сессии
        mediaSession?.setPlaybackState(
            stateBuilder
                .setState(
                    PlaybackStateCompat.STATE_PLAYING,
                    mainExoPlayer.currentPosition,
                    mainExoPlayer.playbackParameters.speed
                )
                .build()
        )

        // проверяем окончание воспроизведения аудио
        val duration = mainExoPlayer.duration
        // ExoPlayer reports an unknown duration as a negative value, so duration > 0 skips that
        // case; with a 600000 ms track completion fires once progress exceeds 570000 ms. The
        // isCompleted flag makes it fire at most once per start().
        if (duration > 0 && progress > duration * 0.95 && !isCompleted) {
            onCompleted.invoke()
            Log.e(TAG, "audio completed, duration=$duration, progress=$progress, audio=$audio")
            // Only meditations have a completion report on the server (CompletedAudioWorker).
            audio?.takeIf { it.getMPMediaType() == MPMediaType.MEDITATION }
                ?.getMPMediaTypeId()?.let { mediaSource.completed(it) }
        }
    }

    /**
     * Each start() replaces the previous loop, so at most one ticker updates timeCounter at a
     * time.
     */
    inner class PositionListener : CoroutineScope by crossFadeScope() {
        private var job: Job? = null

        fun start() {
            job?.cancel()
            // Reset on every start, so a completion can be reported again after playback is
            // restarted.
            var isCompleted = false
            job = launch {
                // The first tick comes one second after start; timeCounter grows only on ticks
                // where the main player is actually playing.
                delay(1000L)
                while (true) {
                    if (mainExoPlayer.isPlaying) {
                        timeCounter++
                    }
                    onPositionUpdated(mainExoPlayer.currentPosition, isCompleted) { isCompleted = true }
                    delay(1000L)
                }
            }
        }

        fun stop() {
            job?.cancel()
        }
    }

    private inner class PlayerEventListener : Player.Listener {
        /**
         * Both players share this class, but the identity check means only the main player's state
         * drives the notification and the foreground state.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (this !== mainPlayerListener) return
            when (playbackState) {
                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    notificationManager.show(mainExoPlayer)
                    // Ready but paused leaves the foreground while keeping the notification shown,
                    // so the system may stop the service.
                    if (playbackState == Player.STATE_READY && !playWhenReady) {
                        stopForeground(false)
                        isForegroundService = false
                    }
                }

                else -> {
                    // Idle and ended states hide the notification, which can end up in
                    // onNotificationCancelled and stop the service.
                    notificationManager.hide()
                }
            }
        }

        /**
         * Errors from either player show a toast; HTTP status and file-not-found codes get a
         * specific message, all others a generic one.
         */
        override fun onPlayerError(error: PlaybackException) {
            Log.e(TAG, "Player error: ${error.errorCodeName} (${error.errorCode})")
            val errorMessageRes = when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> R.string.error_media_not_found

                else -> R.string.generic_error
            }
            Toast.makeText(applicationContext, errorMessageRes, Toast.LENGTH_LONG).show()
        }
    }

    // класс для работы с уведомлениями
    private inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Only an ongoing notification promotes the service, and only once until the flag is
            // cleared.
            if (ongoing && !isForegroundService) {
                // Starting the service explicitly keeps it alive apart from client bindings before
                // it enters the foreground.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@MediaService.javaClass)
                )

                // From Android 14 the media playback foreground type is passed explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(notificationId, notification)
                } else {
                    startForeground(
                        notificationId,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                }

                isForegroundService = true
            }
        }

        /**
         * Removing the notification ends the foreground state and stops the service, which leads
         * to onDestroy.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopForeground(true)
            isForegroundService = false
            stopSelf()
        }
    }
}
