/*
 * Turns a VdoPlayer into an on-screen control overlay for playback, seeking, track and speed
 * menus, fullscreen, locking, retry and caption search. One inner ControlListener object serves as
 * the player's event listener, the seek bar listener, the click listener for every control and the
 * global focus listener, so both player callbacks and user input pass through it. Whether the
 * panel shows is held in visibilityLiveData, and the fullscreen flag in fullscreenLiveData.
 * Observers attached in onAttachedToWindow and removed on detach apply those values to the panel
 * and to the cutout padding. The PlayerOptions that arrive in onLoaded decide which controls may
 * appear, and setViewVisibility enforces those flags on every later update. Auto-hide works by
 * posting hideRunnable, which scheduleHide re-arms after each interaction while playback is set to
 * play.
 */
package com.ralronia.aegis.core.controls

import android.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.ralronia.aegis.R
import com.ralronia.aegis.core.config.PlayerOptions
import com.ralronia.aegis.core.license.ErrorReporter
import com.ralronia.aegis.core.logging.VdoLog
import com.ralronia.aegis.core.config.ErrorMessages
import com.ralronia.aegis.core.analytics.PlaybackSession
import com.ralronia.aegis.core.utils.PlayerUtils
import com.ralronia.aegis.media.Chapter
import com.ralronia.aegis.media.ErrorDescription
import com.ralronia.aegis.media.PlayerOption
import com.ralronia.aegis.media.Track
import com.ralronia.aegis.offline.DownloadStatus
import com.ralronia.aegis.offline.VdoDownloadManager
import com.ralronia.aegis.player.VdoInitParams
import com.ralronia.aegis.player.VdoPlayer
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener
import com.ralronia.aegis.ui.view.FullScreenActionListener
import com.ralronia.aegis.ui.view.VdoParamsGenerator
import com.ralronia.aegis.ui.view.internal.CustomAppCompatSeekbar
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

open class VdoPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    private val lockContainer: LinearLayout
    private val controlsLayout: ConstraintLayout
    private val playPauseButton: AppCompatImageButton
    private val fastForwardButton: View
    private val rewindButton: View
    private val durationText: AppCompatTextView
    private val positionText: AppCompatTextView
    private val slashText: TextView
    private val seekBar: CustomAppCompatSeekbar
    private val speedButton: AppCompatTextView
    private val captionsButton: AppCompatImageButton
    private val qualityButton: AppCompatImageButton
    private val enterFullscreenButton: AppCompatImageButton
    private val exitFullscreenButton: AppCompatImageButton
    private val captionSearchButton: AppCompatImageButton
    private val settingsButton: AppCompatImageButton
    private val chaptersButton: AppCompatImageButton
    private val loader: ProgressBar
    private val errorButton: AppCompatImageButton
    private val errorText: AppCompatTextView
    private val errorLayout: RelativeLayout
    private lateinit var controlPanel: RelativeLayout
    private val lockUnlockButton: AppCompatImageButton
    private val controlListener: ControlListener = ControlListener()
    private val replayButton: AppCompatImageButton
    private val replayLayout: RelativeLayout
    private val saveOfflineButton: AppCompatImageButton
    private val previewTimeText: AppCompatTextView
    private val extraOptions: LinearLayout
    private val castLayout: LinearLayout
    private val castButton: MediaRouteButton
    private val playPauseLayout: ConstraintLayout
    private val fullscreenLayout: LinearLayout
    private val playbackTimeLayout: LinearLayout
    private val scrubbingChapterText: AppCompatTextView
    private lateinit var controlPanelParent: ConstraintLayout
    private val currentChapterLayout: ConstraintLayout
    private val currentChapterText: AppCompatTextView
    private val tiltAnimation: Animation
    private val reverseTiltAnimation: Animation

    /**
     * Holds whether the panel is showing. controllerVisible reads it, and onVisibilityChanged
     * applies it to the panel only while the view is attached and observing.
     */
    private val visibilityLiveData: MutableLiveData<Int> = MutableLiveData(GONE)
    /**
     * Last display-cutout safe insets, in left, top, right, bottom order. They are kept so that
     * entering fullscreen can reapply them without waiting for a new insets pass.
     */
    private val insetsLiveData: MutableLiveData<IntArray> = MutableLiveData(intArrayOf(0, 0, 0, 0))
    /**
     * Published by toggleFullscreen and setFullscreenState. Its observer recomputes cutout padding
     * whenever the fullscreen flag changes.
     */
    private val fullscreenLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Player.Listener that only logs. releaseScrubPlayer detaches it from scrubPlayer before
     * release.
     */
    private val scrubPlayerListener = createPlayerListener()
    /**
     * Auto-hide delay in milliseconds. scheduleHide posts the hide only when this is greater than
     * zero.
     */
    private val showTimeoutMs: Int = DEFAULT_SHOW_TIMEOUT_MS
    /**
     * Seek step for the forward button. playerOptionImpl replaces it with the configured skip
     * duration, and rewind uses the same value.
     */
    private var fastForwardMs: Int = DEFAULT_FAST_FORWARD_MS
    private var rewindMs: Int = DEFAULT_REWIND_MS

    /**
     * Kept as one instance so removeCallbacks can cancel a hide that is already pending.
     */
    private val hideRunnable: Runnable = Runnable { hideFromTimeout() }

    /**
     * Position in the shared speeds list matched to the player's current speed. It is sent as the
     * selected index when menus open.
     */
    private var speedIndex: Int = 0
    /**
     * Set to true every time isPlaying is read. Callers may also set it through setVideoLoaded.
     */
    private var videoLoaded: Boolean = false
    /**
     * True from onSeekStart until the drag stops or is cancelled. While true, onProgress and
     * onBufferUpdate leave the seek bar alone so it does not jump under the user's finger.
     */
    private var scrubbing: Boolean = false
    private var fullscreen: Boolean = false
    private var savedOffline: Boolean = false
    /**
     * Set from retryErrorCodes on each error. It decides whether retryLoad retries the player in
     * place (false) or fetches fresh params (true).
     */
    private var canRetry: Boolean = false
    private var isTvMode: Boolean = false
    private var controlsLocked: Boolean = false
    /**
     * Last progress set from playback. onSeekCancelled restores it when the video is paused.
     */
    private var seekbarProgress: Int = 0
    /**
     * Set by a D-pad arrow while the panel is hidden, so the next show focuses the seek bar
     * instead of play/pause. show clears it.
     */
    private var focusSeekbarNext: Boolean = false
    /**
     * While true, setLoading ignores calls and onProgress stops moving the seek bar.
     */
    private var loaderLocked: Boolean = false
    private var attached: Boolean = false
    /**
     * Furthest interaction step reached. setCurrentStep only ever moves it forward.
     */
    private var currentStep: ControlStep? = null
    private var player: VdoPlayer? = null
    private var sessionHandler: PlaybackSession? = null
    private var playerOption: PlayerOption? = null
    private var playerConfig: PlayerOptions? = null
    private var scrubPlayer: ExoPlayer? = null
    private var paramsGenerator: VdoParamsGenerator? = null
    /**
     * Params of the last failed load. A non-null value allows retryLoad and also stops
     * scheduleHide from arming the timer.
     */
    private var pendingParams: VdoInitParams? = null
    private var searchDialog: AlertDialog? = null
    /**
     * Background thread created on attach and quit on detach. Its looper backs handler, which
     * retryLoad uses to run fetchNewParams off the UI thread.
     */
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var castContext: CastContext? = null
    private var fullscreenActionListener: FullScreenActionListener? = null
    private var visibilityListener: ControlVisibilityListener? = null
    private var pipRequestListener: PipRequestListener? = null
    /**
     * Source of the current PlaybackSession. It is observed with observeForever, so the observer
     * stays until setMutableSessionHandler swaps the source.
     */
    private var sessionHandlerLiveData: MutableLiveData<PlaybackSession>? = null
    private val sessionHandlerObserver = Observer<PlaybackSession> { storeSessionHandler(it) }
    private var defaultCaptionsEnabled: Boolean = false
    private var pictureInPicture: Boolean = false
    private var errorRecoverable: Boolean = false;
    /**
     * Cutout mode of the hosting window. It starts at NEVER, and with that mode applyInsets adds
     * no padding at all.
     */
    private var displayCutoutMode: Int = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    /**
     * Set after the download statuses load. It decides whether the settings menu includes the
     * clear-offline entry.
     */
    private var showClearStorage: Boolean = false;
    private val visibilityObserver = Observer<Int> { onVisibilityChanged(it) }

    private val fullscreenObserver = Observer<Boolean> { applyFullscreenInsets(it) }

    /**
     * Receives every menu request. It must be assigned before any menu opens; otherwise accessing
     * the lateinit property throws.
     */
    lateinit var menuListener: MenuListener

    init {
        // Inflates into this view and binds each child by id. The !! on every lookup turns a
        // missing id into an immediate crash at construction.
        LayoutInflater.from(context).inflate(R.layout.vdo_control_view_theme, this)
        lockContainer = findViewById(R.id.ll_lock)!!
        controlsLayout = findViewById(R.id.cl_controls)!!
        playPauseButton = findViewById(R.id.vdo_play_pause_btn)!!
        playPauseButton.setOnClickListener(controlListener)
        fastForwardButton = findViewById(R.id.vdo_ffwd)!!
        fastForwardButton.setOnClickListener(controlListener)
        rewindButton = findViewById(R.id.vdo_rewind)!!
        rewindButton.setOnClickListener(controlListener)
        durationText = findViewById(R.id.vdo_duration)!!
        positionText = findViewById(R.id.vdo_position)!!
        slashText = findViewById(R.id.slash)!!
        seekBar = findViewById(R.id.vdo_seekbar)!!
        seekBar.setSeekBarChangeListener(controlListener)
        speedButton = findViewById(R.id.vdo_speed)!!
        speedButton.setOnClickListener(controlListener)
        captionsButton = findViewById(R.id.vdo_captions)!!
        captionsButton.setOnClickListener(controlListener)
        // Captions stay hidden until updateCaptionsButton finds text tracks after a load.
        captionsButton.visibility = GONE
        qualityButton = findViewById(R.id.vdo_quality)!!
        qualityButton.setOnClickListener(controlListener)
        enterFullscreenButton = findViewById(R.id.vdo_enter_fullscreen)!!
        enterFullscreenButton.setOnClickListener(controlListener)
        exitFullscreenButton = findViewById(R.id.vdo_exit_fullscreen)!!
        exitFullscreenButton.setOnClickListener(controlListener)
        captionSearchButton = findViewById(R.id.vdo_search)!!
        captionSearchButton.visibility = GONE
        captionSearchButton.setOnClickListener(controlListener)
        settingsButton = findViewById(R.id.settings)!!
        settingsButton.setOnClickListener(controlListener)
        settingsButton.visibility = GONE
        chaptersButton = findViewById(R.id.chapters)!!
        // INVISIBLE rather than GONE, so the chapters button keeps its layout space until
        // updateChaptersButton decides.
        chaptersButton.visibility = INVISIBLE
        chaptersButton.setOnClickListener(controlListener)
        loader = findViewById(R.id.vdo_loader)!!
        loader.visibility = GONE
        errorButton = findViewById(R.id.vdo_error)!!
        errorButton.setOnClickListener(controlListener)
        errorText = findViewById(R.id.vdo_error_text)!!
        errorText.setOnClickListener(controlListener)
        errorLayout = findViewById(R.id.rl_error_layout)!!
        errorLayout.visibility = GONE
        controlPanel = findViewById(R.id.vdo_control_panel)!!
        // No observer exists yet. When onAttachedToWindow adds one, LiveData delivers this GONE
        // value at once, so the panel starts hidden.
        visibilityLiveData.value = GONE
        controlPanelParent = findViewById(R.id.vdo_cl_control_parent)!!
        lockUnlockButton = findViewById(R.id.vdo_control_lock_unlock)!!
        lockUnlockButton.setOnClickListener(controlListener)
        replayButton = findViewById(R.id.btn_replay)!!
        replayLayout = findViewById(R.id.rl_replay)!!
        replayButton.setOnClickListener(controlListener)
        saveOfflineButton = findViewById(R.id.vdo_save_offline)!!
        saveOfflineButton.setOnClickListener(controlListener)
        previewTimeText = findViewById(R.id.tv_preview_time)!!
        extraOptions = findViewById(R.id.ll_extra_option)!!
        playPauseLayout = findViewById(R.id.ll_play_pause)!!
        fullscreenLayout = findViewById(R.id.ll_fullscreen)!!
        playbackTimeLayout = findViewById(R.id.ll_playback_time)!!
        scrubbingChapterText = findViewById(R.id.tv_scrubbing_chapter)!!
        currentChapterLayout = findViewById(R.id.cl_current_chapter)!!
        currentChapterLayout.setOnClickListener(controlListener)
        currentChapterText = findViewById(R.id.tv_current_chapter)!!
        // The view itself is a click target. A tap on empty space reaches ControlListener.onClick,
        // which toggles the panel.
        setOnClickListener(controlListener)
        tiltAnimation = AnimationUtils.loadAnimation(context, R.anim.click_tilt_and_reset_anim)
        reverseTiltAnimation = AnimationUtils.loadAnimation(context, R.anim.click_reverse_tilt_and_reset_anim)
        // Focus moves between controls via the D-pad refresh the auto-hide timer through
        // onGlobalFocusChanged.
        viewTreeObserver.addOnGlobalFocusChangeListener(controlListener)
        isTvMode = isTelevision()
        castLayout = findViewById(R.id.llCast)!!
        castButton = findViewById(R.id.cast)!!
        if (isTvMode) {
            castButton.visibility = GONE
        }
        // Connects the route button to the Cast framework using the application context, so it
        // does not keep a reference to an activity context.
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext!!, castButton)
    }

    // reading the playing state also marks the video as loaded
    private val isPlaying: Boolean
        get() {
            val player = player
            val state = player?.playbackState ?: Player.STATE_IDLE
            // Buffering counts as playing when playWhenReady is set; only idle, ended or a missing
            // player count as not playing.
            val playing = player != null && state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.playWhenReady
            videoLoaded = true
            return playing
        }

    fun controllerVisible(): Boolean {
        // A null value is treated the same as hidden.
        val value = visibilityLiveData.value ?: return false
        return value == VISIBLE;
    }

    private val isPlayerActive: Boolean
        get() {
            val player = player
            val playbackState = player?.playbackState ?: Player.STATE_IDLE
            // Unlike isPlaying this ignores playWhenReady, so a paused video counts as active.
            // show uses it to leave the replay screen up only after playback has ended or gone
            // idle.
            return player != null && playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED
        }

    private val currentStepOrDefault: ControlStep
        get() = currentStep ?: ControlStep.DEFAULT

    private fun isTelevision(): Boolean {
        // A TV UI mode hides the cast, fullscreen, lock and save-offline controls in the checks
        // further below.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    private fun applyInsets(viewInsets: IntArray) {
        val controlPanelParent = findViewById<View>(R.id.vdo_cl_control_parent)!!
        // Padding is touched only when the window draws into the cutout area. With the NEVER mode
        // this method does nothing, and any earlier padding is left as it was.
        if (arrayListOf(
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            ).contains(displayCutoutMode)
        ) {
            // Reads the fullscreen field rather than a parameter. Callers therefore set that field
            // before publishing to fullscreenLiveData, so the observer sees the new state.
            if (fullscreen) {
                controlPanelParent.setPadding(
                    viewInsets[0],
                    viewInsets[1],
                    viewInsets[2],
                    viewInsets[3]
                )
            } else
                controlPanelParent.setPadding(0, 0, 0, 0)
        }

    }

    private fun applyFullscreenInsets(isFullscreen: Boolean) {
        // Observer of fullscreenLiveData. Entering fullscreen reapplies the stored cutout insets;
        // leaving it passes zeros, which applyInsets also ends up using because fullscreen is then
        // false.
        if (isFullscreen) {
            val viewInsets = insetsLiveData.value
            if (viewInsets != null) {
                applyInsets(viewInsets)
            }
        } else {
            applyInsets(intArrayOf(0, 0, 0, 0))
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The result from super is returned unchanged, so children still receive the full insets.
        // Only the padding of the control parent is adjusted here.
        val newInsets = super.onApplyWindowInsets(insets)
        val viewInsets = IntArray(4)
        try {
            // DisplayCutout exists from Android P onward. On older versions, or when the display
            // has no cutout, the array stays all zeros and no padding is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val displayCutout = newInsets.displayCutout
                if (displayCutout != null) {
                    viewInsets[0] = displayCutout.safeInsetLeft
                    viewInsets[1] = displayCutout.safeInsetTop
                    viewInsets[2] = displayCutout.safeInsetRight
                    viewInsets[3] = displayCutout.safeInsetBottom
                }
            }
            insetsLiveData.value = viewInsets
            applyInsets(viewInsets)
        } catch (e: NoSuchMethodError) {
            VdoLog.error("VdoPlayerControlView", Log.getStackTraceString(e))
        } catch (e: Exception) {
            VdoLog.error("VdoPlayerControlView", Log.getStackTraceString(e))
        }
        return newInsets
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are added before anything else. LiveData then delivers the current visibility
        // and fullscreen values straight away, which brings the panel in line with any state
        // changed while the view was detached.
        observeFullscreenState()
        observeVisibility()
        attached = true
        handlerThread = HandlerThread("VdoPlayerControlView")
        handlerThread!!.start()
        // The handler must exist before retryLoad can post fetchNewParams; while it is null,
        // retryLoad shows a toast instead.
        handler = Handler(handlerThread!!.looper)
        // updateFullscreenButtons returns early when the view is detached, so the button state is
        // refreshed here once the view is attached.
        updateFullscreenButtons()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeFullscreenObserver()
        removeVisibilityObserver()
        attached = false
        // Cancels a pending hide so the runnable does not fire on a detached view.
        removeCallbacks(hideRunnable)
        // Quitting the looper discards any fetchNewParams still queued, so a retry that has not
        // started yet is dropped.
        handlerThread!!.quit()
        handlerThread = null
        handler = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys are only intercepted while the panel is hidden. When it is visible, the focused
        // controls handle keys themselves, and every key is still passed to super afterwards.
        if (!controllerVisible()) {
            if (arrayOf(
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_SPACE
                ).contains(keyCode)
            ) {
                // Toggles playback through the same click path as a tap, which also re-arms
                // auto-hide.
                playPauseButton.performClick()
                show()
            }
            if (arrayOf(
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_DOWN
                ).contains(keyCode)
            ) {
                // Arrow keys only reveal the panel. The flag makes show focus the seek bar so the
                // next arrow press scrubs.
                focusSeekbarNext = true
                show()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun removeVisibilityObserver() {
        visibilityLiveData.removeObserver(visibilityObserver)
    }

    private fun removeFullscreenObserver() {
        fullscreenLiveData.removeObserver(fullscreenObserver)
    }

    private fun playerOptionImpl(options: PlayerOption?) {
        // A null options object is ignored, so the configuration from an earlier load stays in
        // force.
        if (options == null)
            return

        playerOption = options;
        playerConfig = playerOption?.playerConfig?.options

        // Names in collapseInSettings appear in the settings menu instead of the bar, so a control
        // that is both enabled and collapsed stays GONE here.
        if (playerConfig?.showSpeedControl == true)
            if (playerConfig?.collapseInSettings?.contains("speed") == true)
                speedButton.visibility = GONE
            else
                speedButton.visibility = VISIBLE
        else
            speedButton.visibility = GONE

        // These assignments bypass setViewVisibility and apply the config directly. After this,
        // setViewVisibility refuses to show any control whose flag is off.
        if (playerConfig?.showProgressBar == true)
            seekBar.visibility = VISIBLE
        else
            seekBar.visibility = GONE

        if (playerConfig?.showBackward == true)
            rewindButton.visibility = VISIBLE
        else
            rewindButton.visibility = INVISIBLE

        if (playerConfig?.showForward == true)
            fastForwardButton.visibility = VISIBLE
        else
            fastForwardButton.visibility = INVISIBLE

        if (playerConfig?.showForward == true)
            fastForwardButton.visibility = VISIBLE
        else
            fastForwardButton.visibility = INVISIBLE

        if (playerConfig?.showPlayPauseBtn == true)
            playPauseButton.visibility = VISIBLE
        else
            playPauseButton.visibility = INVISIBLE

        if (playerConfig?.showQualityControl == true) {
            if (playerConfig?.collapseInSettings?.contains("quality") == true)
                qualityButton.visibility = GONE
            else
                qualityButton.visibility = VISIBLE
        } else
            qualityButton.visibility = GONE

        if (playerConfig?.showFullScreen == true && !isTvMode) {
            enterFullscreenButton.visibility = VISIBLE
            exitFullscreenButton.visibility = GONE
        } else {
            enterFullscreenButton.visibility = GONE
            exitFullscreenButton.visibility = GONE
        }
        // When the controls are locked the button is forced visible with the locked icon. When
        // they are unlocked only the icon changes and visibility is left as it was.
        if (playerConfig?.enableLockControls == true && !isTvMode) {
            if (controlsLocked) {
                lockUnlockButton.visibility = VISIBLE
                lockUnlockButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_baseline_lock_24,
                        null
                    )
                )
            } else
                lockUnlockButton.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_baseline_lock_open_24,
                        null
                    )
                )
        } else
            lockUnlockButton.visibility = INVISIBLE

        // Save offline shows only when enabled, not collapsed into settings and not on TV.
        if (playerConfig?.enableSaveOffline == true &&
            playerConfig?.collapseInSettings?.contains("saveOffline") != true && !isTvMode
        )
            saveOfflineButton.visibility = VISIBLE
        else
            saveOfflineButton.visibility = GONE

        if (playerConfig?.showTimeText == true) {
            positionText.visibility = VISIBLE
            durationText.visibility = VISIBLE
            slashText.visibility = VISIBLE
        } else {
            positionText.visibility = GONE
            durationText.visibility = GONE
            slashText.visibility = GONE
        }

        // The configured skip duration must be non-null or this throws. Forward and rewind then
        // share one step size.
        fastForwardMs = playerConfig?.skipDuration!!
        rewindMs = fastForwardMs;

        val speedOptions = playerConfig?.playbackSpeedOptions;
        // Chapters are passed only when the chapter feature is on and the list is non-empty.
        // Otherwise null is passed so the seek bar draws no chapter marks.
        val chapters: ArrayList<Chapter>? =
            if (playerConfig?.showChapters == true && playerOption?.chapters?.isNotEmpty() == true) playerOption?.chapters else null
        // Needs a player; onLoaded reaches this only after setPlayer.
        seekBar.setChapters(chapters, player!!.duration)

        // A non-empty option list replaces the companion speeds and labels, which all instances
        // share. An empty list keeps whatever lists were set last.
        if (speedOptions!!.isNotEmpty()) {
            speeds = ArrayList()
            speedLabels = ArrayList()
            for (speed in speedOptions) {
                speeds.add(speed.toFloat())
                // Whole speeds get integer labels. For example, 2.0 gives 20 mod 10 = 0 and the
                // label "2x", while 1.25 gives 12 mod 10 = 2 and the label "1.25x".
                if ((speed * 10).toInt().mod(10) == 0) // whole number speed
                    speedLabels.add(String.format("%sx", speed.toInt()))
                else
                    speedLabels.add(String.format("%sx", speed.toFloat()))
            }

        }

        val previewUrl = playerConfig?.scrubbingPreviewUrl
        // True only when a scrubbing preview URL is present and non-empty and the scrubbing
        // preview flag is on.
        defaultCaptionsEnabled = previewUrl?.isNotEmpty() == true && playerConfig?.showScrubbingPreview == true

        // Shown as soon as anything is collapsed. It is never hidden here, so it stays visible
        // across later loads.
        if (playerConfig?.collapseInSettings?.isNotEmpty() == true)
            settingsButton.visibility = VISIBLE

    }

    private fun setPlayerOption(option: PlayerOption?) {
        playerOptionImpl(option)
    }

    fun setPlayer(player: VdoPlayer) {
        // Passing the same instance again does nothing, so the listener is never registered twice
        // on one player.
        if (this.player === player) {
            return
        }
        // Moves listener registration from the old player to the new one, so callbacks from a
        // replaced player stop updating this view.
        this.player?.removePlaybackEventListener(controlListener)
        this@VdoPlayerControlView.player = player
        player.addPlaybackEventListener(controlListener)
    }

    fun setMutableSessionHandler(sessionHandlerMutableLiveData: MutableLiveData<PlaybackSession>) {
        // Detaches from the previous source first. Because observeForever is not tied to a
        // lifecycle, a forgotten source would keep updating sessionHandler.
        sessionHandlerLiveData?.removeObserver(sessionHandlerObserver)
        this.sessionHandlerLiveData = sessionHandlerMutableLiveData
        sessionHandlerLiveData?.observeForever(sessionHandlerObserver)
    }

    private fun observeVisibility() {
        visibilityLiveData.observeForever(visibilityObserver)
    }


    private fun observeFullscreenState() {
        fullscreenLiveData.observeForever(fullscreenObserver)
    }

    private fun setLoading(isLoading: Boolean) {
        // While locked the loader stays as it is. lockLoader(false) brings it back in line with
        // the player's buffering state.
        if (loaderLocked) {
            return
        }
        // Showing a loader that is already visible is skipped. Hiding always goes through
        // setViewVisibility.
        if (loader.visibility == VISIBLE && isLoading) {
            // already visible, no change
            return
        }
        setViewVisibility(loader, if (isLoading) VISIBLE else GONE)
    }

    private fun computePreviewX(progress: Int, max: Int): kotlin.Float {
        // Avoids division by zero before a duration is known.
        if (max == 0) {
            return 0F
        }
        // The label with real text sets the clamp width. A chapter title shown above the time
        // label is usually the wider of the two.
        val labelWidth =
            if (scrubbingChapterText.text != null && scrubbingChapterText.text.toString().trim()
                    .isNotEmpty()
            ) scrubbingChapterText.width else previewTimeText.width
        val padding = labelWidth / 2

        val start = padding
        val end = seekBar.width - padding
        // x is the thumb's pixel offset along the seek bar. In the middle range the method returns
        // x unchanged; near either end it is clamped to the range from padding to width minus
        // padding. For a width of 1000 px, a 100 px label and a max of 60000, progress 30000 gives
        // 500, progress 1000 gives 50, and progress 59000 gives 950.
        val x = seekBar.width * progress.toFloat() / max

        return when {
            x < padding -> start.toFloat()
            x >= end -> seekBar.width.toFloat() - labelWidth + start
            else -> start + (x - padding)
        }
    }

    private fun updatePreviewPosition(progress: Int) {
        // Both preview labels are moved together so the chapter title stays above the time.
        val translationX = computePreviewX(progress, seekBar.max)
        previewTimeText.translationX = translationX
        scrubbingChapterText.translationX = translationX
        previewTimeText.text = PlayerUtils.formatTimeMillis(progress)
    }

    fun getSpeed(index: Int): kotlin.Float {
        // Out-of-range indices fall back to normal speed (1.0) instead of throwing.
        return if (speeds.size > index) speeds[index] else 1f
    }

    fun lockLoader(lock: Boolean) {
        loaderLocked = lock
        val player = player
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        // Locking freezes the loader as it is. Unlocking shows it again only if the player is
        // buffering at that moment.
        if (!lock) {
            setLoading(playbackState == Player.STATE_BUFFERING)
        }
    }

    val isVideoLoaded: Boolean get() = videoLoaded

    fun setVideoLoaded(videoLoaded: Boolean) {
        this.videoLoaded = videoLoaded
    }

    val isControlsLocked: Boolean get() = controlsLocked

    /**
     * The error layout's visibility is the only record of error state; showError(null) clears it.
     */
    fun hasEncounteredError(): Boolean {
        return errorLayout.visibility == VISIBLE;
    }

    private fun showError(description: ErrorDescription?) {
        // A non-null description stops the loader, shows the message and hides the controls. A
        // null one clears the error and calls show, which does nothing until options have loaded.
        if (description != null) {
            setLoading(false)
            val errorMessage =
                if (description.errorCode in 2000..2999) "Error: ${description.errorCode}. ${description.errorMsg}" else ErrorMessages.getMessage(
                    description
                )
            errorText.text = errorMessage
            errorLayout.visibility = VISIBLE
            // Only codes in this list make the retry taps do anything; see retryLoad.
            errorRecoverable = ErrorMessages.retryableErrorCodes.contains(description.errorCode)
            hide()
        } else {
            errorLayout.visibility = GONE
            errorRecoverable = false;
            show()
        }
    }

    fun updateCaptionSearchBtnVisibility() {
        // The `== false` check means a null collapse list also skips the probe.
        if (playerConfig?.enableCaptionSearch == true && playerConfig?.collapseInSettings?.contains(
                "captionSearch"
            ) == false
        ) {
            // Probes the selected subtitle with a fixed query. Any result list, empty or not,
            // shows the search button, and an error hides it, so the button appears only when the
            // selected subtitle can be searched.
            player?.searchInSelectedSubtitle(
                "query",
                object : SubtitleSearchListener {
                    override fun onError(error: SubtitleSearchListener.Error) {
                        setViewVisibility(captionSearchButton, View.GONE)
                    }

                    override fun onResult(searchResults: List<SubtitleCue>) {
                        setViewVisibility(captionSearchButton, View.VISIBLE)
                    }
                }
            )
        }
    }

    private fun updateCaptionsButton() {
        val availableTracks = player!!.availableTracks
        Log.i("VdoPlayerControlView", "${availableTracks.size} tracks available")
        val textTracks = ArrayList<Track>()
        for (t in availableTracks) {
            if (t.type == C.TRACK_TYPE_TEXT) {
                textTracks.add(t)
            }
        }
        // With no text tracks, "captions" is also removed from the shared collapse list, so the
        // settings menu stops offering it for later loads.
        if (textTracks.size > 0) {
            if (playerConfig?.showCaptionsControl == true &&
                playerConfig?.collapseInSettings?.contains("captions") == false
            )
                setViewVisibility(captionsButton, VISIBLE)
            else
                captionsButton.visibility = GONE

            if (playerConfig?.enableCaptionSearch == true &&
                playerConfig?.collapseInSettings?.contains("captionSearch") == false
            )
                setViewVisibility(captionSearchButton, VISIBLE)
            else
                captionSearchButton.visibility = GONE
        } else {
            captionsButton.visibility = GONE
            captionSearchButton.visibility = GONE
            playerConfig?.collapseInSettings?.remove("captions")
        }
    }

    private fun updateChaptersButton() {
        // A non-empty chapter list shows the button unless chapters are collapsed into settings,
        // and returns early either way. Having no options, or an empty list, hides the button and
        // removes "chapters" from the settings list.
        if (playerOption != null) {
            val chapters = playerOption?.chapters!!
            if (chapters.isNotEmpty()) {
                if (!playerConfig?.collapseInSettings!!.contains("chapters")) {
                    setViewVisibility(chaptersButton, VISIBLE)
                }
                return
            }
        }
        setViewVisibility(chaptersButton, GONE)
        playerConfig?.collapseInSettings?.remove("chapters")
    }

    private fun updateQualityButton() {
        val availableTracks = player!!.availableTracks
        Log.i("VdoPlayerControlView", "${availableTracks.size} tracks available")
        val videoTracks = ArrayList<Track>()
        for (t in availableTracks) {
            if (t.type == C.TRACK_TYPE_VIDEO) {
                videoTracks.add(t)
            }
        }
        // A quality choice needs more than one video track. With one track the button hides and
        // "quality" leaves the settings list.
        if (videoTracks.size > 1) {
            if (playerConfig?.showQualityControl == true &&
                playerConfig?.collapseInSettings?.contains("quality") == false
            )
                setViewVisibility(qualityButton, VISIBLE)
            else
                qualityButton.visibility = GONE
        } else {
            qualityButton.visibility = GONE
            playerConfig?.collapseInSettings?.remove("quality")
        }
    }

    private fun loadParams(vdoParams: VdoInitParams) {
        errorLayout.visibility = GONE
        // Controls are forced visible here. Clearing pendingParams afterwards lets scheduleHide
        // arm the timer again.
        visibilityLiveData.value = VISIBLE // ensure that controls are visible while loading
        player!!.load(vdoParams)
        pendingParams = null
    }

    private fun retryLoad() {
        // Taps do nothing unless the last error was retryable and a failed load is pending.
        if (!errorRecoverable) return;
        if (player != null && pendingParams != null) {
            // canRetry false means retrying the same params in place. canRetry true means fetching
            // fresh params, as the codes in retryErrorCodes require.
            if (!canRetry) {
                errorLayout.visibility = GONE
                player!!.retry()
                pendingParams = null
            } else if (paramsGenerator != null && handler != null) {
                // fetchNewParams runs on the background thread and posts loadParams back to the UI
                // thread.
                handler!!.post { this.fetchNewParams() }
            } else {
                Log.e("VdoPlayerControlView", "cannot retry loading params")
                Toast.makeText(
                    context,
                    "cannot retry loading params",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun fetchNewParams() {
        // If the generator returns null, nothing further happens and the error stays on screen.
        val vdoParams = paramsGenerator!!.newVdoInitParams
        if (vdoParams != null) {
            this.post { loadParams(vdoParams) }
        }
    }

    private fun hideFromTimeout() {
        // Posted with a delay by scheduleHide; cancelled through the same runnable instance.
        hide()
    }

    private fun setViewVisibility(button: View, visibility: Int) {
        // Until options load, only the TV rule applies: save-offline and fullscreen buttons never
        // change on TV, and all other views take the requested visibility.
        if (playerOption == null) {
            if ((button.id == saveOfflineButton.id ||
                        button.id == enterFullscreenButton.id ||
                        button.id == exitFullscreenButton.id)
                && isTvMode
            ) {
                // no-op
            } else {
                button.visibility = visibility
            }
            return
        }

        // Once options exist, each control whose feature flag is off ignores every request here,
        // whether to show or to hide. Views not checked below, such as the cast button, always
        // take the value.
        if (playerConfig?.showSpeedControl != true && button.id == speedButton.id) {
            return
        }

        if ((playerConfig?.showFullScreen != true || isTvMode) &&
            (button.id == enterFullscreenButton.id ||
                    button.id == exitFullscreenButton.id)
        ) {
            return
        }

        if (playerConfig?.showQualityControl != true && button.id == qualityButton.id) {
            return
        }

        if (playerConfig?.showPlayPauseBtn != true && button.id == playPauseButton.id) {
            return
        }

        if (playerConfig?.showCaptionsControl != true && button.id == captionsButton.id) {
            return
        }

        if (playerConfig?.showForward != true && button.id == fastForwardButton.id) {
            return
        }

        if (playerConfig?.showBackward != true && button.id == rewindButton.id) {
            return
        }

        if (playerConfig?.showProgressBar != true && button.id == seekBar.id) {
            return
        }

        if (playerConfig?.enableCaptionSearch != true && button.id == captionSearchButton.id) {
            return
        }

        if ((playerConfig?.enableSaveOffline != true || isTvMode) && button.id == saveOfflineButton.id) {
            return
        }

        if (playerConfig?.enableLockControls != true && button.id == lockUnlockButton.id) {
            return
        }

        if (playerConfig?.showChapters != true && button.id == chaptersButton.id) {
            return
        }

        button.visibility = visibility
    }

    private fun toggleFullscreen() {
        // Does nothing without a listener. The flag and LiveData are flipped whatever the listener
        // returns, but the buttons swap only when it returns true.
        if (fullscreenActionListener != null) {
            fullscreen = !fullscreen
            fullscreenLiveData.value = fullscreen
            if (fullscreenActionListener!!.onFullscreenAction(fullscreen))
                updateFullscreenButtons()
        }
    }

    private fun updateFullscreenButtons() {
        // Skipped while detached; onAttachedToWindow calls this again.
        if (!isAttachedToWindow) {
            return
        }
        setViewVisibility(enterFullscreenButton, if (fullscreen) GONE else VISIBLE)
        setViewVisibility(exitFullscreenButton, if (fullscreen) VISIBLE else GONE)
    }

    private fun updateCastButton() {
        // The cast button is never shown on TV, whatever the config says.
        if (playerConfig?.showCast == true && !isTvMode)
            setViewVisibility(castButton, VISIBLE)
        else
            setViewVisibility(castButton, GONE)
    }

    private fun updatePlayPauseIcon() {
        // Skipped while the panel is hidden; refreshControls updates the icon when the panel
        // reappears. Reading isPlaying here also sets videoLoaded.
        if (controllerVisible() && isAttachedToWindow) {
            if (isPlaying)
                playPauseButton.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_pause, null)
                )
            else
                playPauseButton.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_play, null)
                )
        }
    }

    private fun updateSpeedLabel() {
        // The label is refreshed only while the panel is visible and attached.
        if (controllerVisible() && isAttachedToWindow) {
            try {
                val player = player
                // Shows the button only when the player supports speed control and speed is not
                // collapsed into settings.
                if (player != null && player.isSpeedControlSupported &&
                    !playerConfig?.collapseInSettings!!.contains("speed")
                ) {
                    val playbackSpeed = player.playbackSpeed
                    // The index chosen by PlayerUtils.closestIndex for the current speed selects
                    // the label from speedLabels, which runs in parallel with speeds.
                    speedIndex = PlayerUtils.closestIndex(speeds.toFloatArray(), playbackSpeed)
                    setViewVisibility(speedButton, VISIBLE)
                    speedButton.text = speedLabels[speedIndex]
                    return
                }
                setViewVisibility(speedButton, GONE)
            } catch (e: Exception) {
                // Any exception, such as one from a null config, is reported through ErrorReporter
                // instead of reaching the caller.
                ErrorReporter.getInstance(context).reportError(e, null, true)
            }
        }
    }

    private fun onVisibilityChanged(visibility: Int) {
        // Hidden controls drop the tinted backdrop, so the video is not dimmed.
        if (visibility != VISIBLE)
            controlPanelParent.setBackgroundColor(Color.parseColor("#00000000"))
        else
            controlPanelParent.setBackgroundColor(Color.parseColor("#88000000"))
        // Forwards the change to the panel and to the external visibility listener.
        controlPanel.visibility = visibility
        visibilityListener?.onVisibilityChanged(visibility)
    }

    private fun storeSessionHandler(sessionHandler: PlaybackSession?) {
        // Stores the latest session from the observed LiveData; setCurrentStep reports to it.
        this.sessionHandler = sessionHandler
    }

    private fun setCurrentStep(step: ControlStep) {
        // Records a step only when it ranks above the current one, so steps never go backwards.
        // compareWith must not return null, or !! throws.
        if (currentStepOrDefault.compareWith(step)!! < 0) {
            currentStep = step
            // Reports the step's name to the session handler when one is set.
            sessionHandler?.updateControlStep(step.name)
        }
    }

    /**
     * Restores the full controls after a drag. The chapter row comes back only when chapters are
     * enabled and present.
     */
    private fun showControlPanel() {
        previewTimeText.visibility = GONE
        extraOptions.visibility = VISIBLE
        playPauseLayout.visibility = VISIBLE
        lockContainer.visibility = VISIBLE
        fullscreenLayout.visibility = VISIBLE
        playbackTimeLayout.visibility = VISIBLE
        scrubbingChapterText.visibility = GONE
        if (playerConfig?.showChapters == true && playerOption?.chapters?.isNotEmpty() == true) {
            currentChapterLayout.visibility = VISIBLE
        }
    }

    /**
     * During a drag only the time preview and seek bar stay on screen. INVISIBLE keeps the layout
     * so the seek bar does not move.
     */
    private fun showScrubPreview() {
        previewTimeText.visibility = VISIBLE
        extraOptions.visibility = INVISIBLE
        playPauseLayout.visibility = INVISIBLE
        lockContainer.visibility = INVISIBLE
        fullscreenLayout.visibility = INVISIBLE
        playbackTimeLayout.visibility = INVISIBLE
        currentChapterLayout.visibility = INVISIBLE
    }

    private fun selectTrackMenu(trackType: Int) {
        // Does nothing when no player is set.
        val player = player ?: return
        val availableTracks = player.availableTracks
        Log.i("VdoPlayerControlView", "${availableTracks.size} tracks available")
        val tracks = ArrayList<Track>()
        for (t in availableTracks) {
            if (t.type == trackType) {
                tracks.add(t)
            }
        }

        val selectedTracks = player.selectedTracks
        // The first selected track of the requested type, if any.
        var train: Track? = null
        for (t in selectedTracks) {
            if (t.type == trackType) {
                train = t
                break
            }
        }

        val adaptive: Boolean = player.isAdaptive
        var trackIndex = -1
        // When video adapts on its own, no fixed video track is marked, so the Auto entry added
        // later becomes the selected one.
        if (train != null && (!adaptive || trackType != C.TRACK_TYPE_VIDEO)) {
            // track exists
            trackIndex = tracks.indexOf(train)
        }

        // find audio track bitrate for video track / total data size
        val audioBitrate = findTrackBitrate(selectedTracks)

        // create array of selectable items to display in bottom sheet
        val items = ArrayList<TrackMenuItem>()
        // Video entries carry the audio bitrate so their labels show combined rate and size. Other
        // types use 0.
        for (t in tracks) {
            val item =
                if (trackType == C.TRACK_TYPE_VIDEO) TrackMenuItem(
                    t,
                    audioBitrate,
                    player.duration
                )
                else TrackMenuItem(t, 0, player.duration)
            items.add(item)
        }
        // Text menus end with an off entry, which is selected when no text track is active. For
        // example, two captions and none selected give three items and index 2.
        if (trackType == C.TRACK_TYPE_TEXT && items.size > 0) {
            // add option to disable captions
            items.add(TrackMenuItem(Track.DISABLE_CAPTIONS, 0, player.duration))
            if (trackIndex < 0) {
                trackIndex = items.size - 1
            }
        } else if (trackType == C.TRACK_TYPE_VIDEO && items.size > 1) {
            // add option to enable automatic video adaptation
            items.add(
                TrackMenuItem(
                    Track.SET_ADAPTIVE, 0,
                    player.duration
                )
            )
            if (trackIndex < 0) {
                trackIndex = items.size - 1
            }
        }

        // No tracks of this type means no menu.
        if (items.size == 0) {
            return
        }

        menuListener.onOptionsSelected(3, trackIndex.toString(), items)
    }

    private fun findTrackBitrate(tracks: Array<Track>): Int {
        // Returns the first audio track's bitrate, or 0 when there is no audio track.
        var bitrate = 0
        for (t in tracks) {
            if (t.type == C.TRACK_TYPE_AUDIO) {
                bitrate = t.bitrate
                break
            }
        }

        return bitrate
    }

    /**
     * Records the value too, so a cancelled drag can return the thumb to it.
     */
    fun setSeekbarProgress(progress: Int) {
        seekBar.progress = progress
        seekbarProgress = progress
    }

    private fun controlRewind() {
        val player = player
        // A step of zero or less disables rewind.
        if (player != null && rewindMs > 0) {
            // Clamped at zero. For example, at 4000 ms with a 10000 ms step the seek goes to 0.
            val newTime = max(0L, player.currentTime - rewindMs)
            player.seekTo(newTime)
        }
    }

    private fun controlForward() {
        val player = player
        if (player != null && fastForwardMs > 0) {
            // Clamped at the duration, so the seek never goes past the end.
            val newTime = min(player.duration, player.currentTime + fastForwardMs)
            player.seekTo(newTime)
        }
    }

    private fun createPlayerListener(): Player.Listener {
        return object : Player.Listener {

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                Log.i(
                    "VdoPlayerControlView",
                    "onPlaybackParametersChanged: " + playbackParameters.speed
                )
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                Log.i("VdoPlayerControlView", "onPlaybackStateChanged: $playbackState")
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.w(
                    "VdoPlayerControlView",
                    "onPlayerError: ${error.errorCodeName}. " + error.message + " :" + error.cause
                )
            }

        }
    }

    private fun lockControls() {
        // Hides the controls group and switches the icon. controlsLocked is also read by
        // playerOptionImpl on later loads.
        controlsLayout.visibility = INVISIBLE
        controlsLocked = true
        lockUnlockButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_baseline_lock_24,
                null
            )
        )

    }

    private fun unlockControls() {
        controlsLayout.visibility = VISIBLE
        controlsLocked = false
        lockUnlockButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_baseline_lock_open_24,
                null
            )
        )
    }

    /**
     * Safe to call when no dialog is open; the reference is cleared either way.
     */
    fun closeAllDialogs() {
        searchDialog?.let { it.dismiss() }
        searchDialog = null

    }

    private fun replay() {
        // Seeks to the start without changing playWhenReady.
        player!!.seekTo(0)
        replayLayout.visibility = GONE
    }

    private fun lockUnlockControls() {
        if (controlsLocked) unlockControls()
        else lockControls()
    }

    /**
     * A new listener is created for each query, tied to this dialog's adapter and message view.
     */
    private fun createDialogListener(
        errorMsgTv: AppCompatTextView,
        adapter: SubtitleResultAdapter
    ): SubtitleSearchListener {
        return object : SubtitleSearchListener {
            override fun onError(error: SubtitleSearchListener.Error) {
                adapter.clear()
                errorMsgTv.text = error.message
                errorMsgTv.visibility = VISIBLE
            }

            override fun onResult(searchResults: List<SubtitleCue>) {
                Log.i("CaptionSearch", "onResult: $searchResults")
                adapter.update(searchResults)
                // An empty result is shown as a message, not as an error.
                if (searchResults.isEmpty()) {
                    errorMsgTv.text = "No result found"
                    errorMsgTv.visibility = VISIBLE
                } else {
                    errorMsgTv.visibility = GONE
                }
            }

        }
    }

    private fun seekToCue(cue: SubtitleCue?) {
        // Null cues are ignored.
        if (cue == null) {
            return
        }
        setCurrentStep(ControlStep.SEEK)
        // Closes and releases the search dialog after seeking to the cue.
        player!!.seekTo(cue.startTime)
        if (searchDialog != null)
            searchDialog!!.dismiss()
        searchDialog = null
    }

    private fun alignDialogLayout(searchView: SearchView, dialog: DialogInterface) {
        // Runs from the dialog's show listener, when its window exists. It copies this view's
        // layout direction so the dialog and search box follow RTL.
        searchDialog?.window!!.decorView.layoutDirection = layoutDirection
        searchView.layoutDirection = layoutDirection
    }

    private fun showSubtitleSearchDialog() {
        // Each call builds a new dialog and replaces the stored reference.
        setCurrentStep(ControlStep.CLICK)

        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView =
            inflater.inflate(R.layout.vdo_caption_search_dialog_view, this, false)
        val searchView = dialogView.findViewById<SearchView>(R.id.et_search)!!
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rv_search_result)!!
        val errorMsgTv = dialogView.findViewById<AppCompatTextView>(R.id.tv_error_msg)!!
        dialogBuilder.setView(dialogView)
        searchDialog = dialogBuilder.create()
        val adapter = SubtitleResultAdapter(context) { seekToCue(it) }
        recyclerView.adapter = adapter
        // In RTL layouts the list is reversed to match the reading direction.
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            layoutDirection == LAYOUT_DIRECTION_RTL
        )
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling; searching
                // already happens on every change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each non-empty change starts a search and marks the SEARCH step. Clearing the
                // text empties the results and hides the message.
                if (newText.isNotEmpty()) {
                    setCurrentStep(ControlStep.SEARCH)
                    val listener =
                        createDialogListener(errorMsgTv, adapter)
                    player?.searchInSelectedSubtitle(newText, listener)
                } else {
                    adapter.clear()
                    errorMsgTv.visibility = GONE
                }
                return true
            }
        })
        searchDialog?.setOnShowListener { dialog -> alignDialogLayout(searchView, dialog) }
        searchDialog?.show()
    }

    fun openCaptionMenu() {
        selectTrackMenu(C.TRACK_TYPE_TEXT)
    }

    fun openVideoMenu() {
        selectTrackMenu(C.TRACK_TYPE_VIDEO)
    }

    fun openChapterMenu() {
        // Does nothing when there are no chapter options.
        val chapters = playerOption?.chapters
        if (chapters != null) {
            menuListener.onOptionsSelected(2, speedIndex.toString(), chapters)
        }
    }

    fun openClearStorageBottomSheetFragment() {
        menuListener.openClearStorageSheet()
    }

    fun openSpeedControl() {
        // Needs a player. The speed index is recomputed so the menu opens at the current speed.
        val playbackSpeed = player!!.playbackSpeed
        speedIndex = PlayerUtils.closestIndex(speeds.toFloatArray(), playbackSpeed)
        menuListener.onOptionsSelected(1, speedIndex.toString(), speeds.toList())
    }

    fun openSubtitleSearchDialog() {
        showSubtitleSearchDialog()
    }

    fun show() {

        // if in pip, then show() should do nothing.
        if (playerOption == null || pictureInPicture) {
            return
        }

        // After playback ends with the replay screen up, taps do not bring back the controls; only
        // replay or a new load does.
        if (replayLayout.visibility == VISIBLE && !isPlayerActive)
            return
        replayLayout.visibility = GONE
        updateCastButton()

        // The panel is made visible only when it is hidden and no error is showing, so an error
        // screen is never covered.
        if (!controllerVisible() && errorLayout.visibility == GONE) {
            visibilityLiveData.value = VISIBLE
            refreshControls()
            if (!focusSeekbarNext)
                playPauseButton.requestFocus()
            else {
                seekBar.requestFocus()
                focusSeekbarNext = false
            }
        }

        // Runs on every show, so each call restarts the auto-hide countdown.
        scheduleHide()
    }

    fun hide() {
        // Only a visible panel is hidden. The pending hide is cancelled as well, since it has
        // nothing left to do.
        if (controllerVisible()) {
            visibilityLiveData.value = GONE
            removeCallbacks(hideRunnable)
        }
    }

    private fun scheduleHide() {
        // Always cancels the previous timer first, so repeated calls never stack hides.
        removeCallbacks(hideRunnable)
        val player = player
        val videoPlaying = player?.playWhenReady == true
        // No timer while paused, while a failed load is pending, or while detached. In those cases
        // the panel stays until the user hides it.
        if (showTimeoutMs > 0
            && isAttachedToWindow
            && pendingParams == null
            && videoPlaying
        ) {
            postDelayed(hideRunnable, showTimeoutMs.toLong())
        }
    }

    private fun refreshControls() {
        updatePlayPauseIcon()
        updateSpeedLabel()
        // Calls show once more. The panel is visible by then, so that call only re-arms the hide
        // timer.
        show();
    }

    fun updateDoubleTapSeekPreview(showPreview: Boolean) {
        // During a double-tap seek only the seek bar and time row stay visible; the other groups
        // go INVISIBLE so nothing moves.
        if (showPreview) {
            visibilityLiveData.value = VISIBLE
            controlsLayout.visibility = VISIBLE
            playPauseLayout.visibility = INVISIBLE
            extraOptions.visibility = INVISIBLE
            lockContainer.visibility = INVISIBLE
            fullscreenLayout.visibility = INVISIBLE
            playbackTimeLayout.visibility = VISIBLE
            scheduleHide()
        } else {
            val player = player
            // While playing, the panel hides at once and the groups are restored behind it, so the
            // next show has the full layout. When paused, the panel is shown.
            if (player != null && player.playWhenReady) {
                hideRunnable.run()
                extraOptions.visibility = VISIBLE
                playPauseLayout.visibility = VISIBLE
                lockContainer.visibility = VISIBLE
                fullscreenLayout.visibility = VISIBLE
                playbackTimeLayout.visibility = VISIBLE
                return
            }
            extraOptions.visibility = VISIBLE
            playPauseLayout.visibility = VISIBLE
            lockContainer.visibility = VISIBLE
            fullscreenLayout.visibility = VISIBLE
            playbackTimeLayout.visibility = VISIBLE
            show()
        }
    }

    open fun setVdoParamsGenerator(generator: VdoParamsGenerator?) {
        paramsGenerator = generator
    }

    fun setSavedOffline(savedOffline: Boolean) {
        this.savedOffline = savedOffline;
    }

    fun setShowClearStorageOption(showClearStorage: Boolean) {
        this.showClearStorage = showClearStorage
    }

    fun setPipRequestListener(listener: PipRequestListener) {
        pipRequestListener = listener;
    }

    fun setCastContext(castContext: CastContext) {
        this.castContext = castContext
    }

    fun setCastVisibility(visibility: Boolean) {
        // Ignored only when the config disables cast. Content saved offline never shows the cast
        // controls.
        if (playerConfig?.showCast == false) {
            return
        }
        if (visibility && !savedOffline)
            castLayout.visibility = VISIBLE
        else
            castLayout.visibility = GONE
    }

    fun setControllerVisibilityListener(listener: ControlVisibilityListener?) {
        visibilityListener = listener
    }

    fun setDisplayCutoutMode(displayCutoutMode: Int) {
        this.displayCutoutMode = displayCutoutMode
    }

    fun setFullscreenActionListener(listener: FullScreenActionListener?) {
        fullscreenActionListener = listener
    }

    fun setFullscreenState(fullscreen: Boolean) {
        // Syncs the state from outside without asking the fullscreen listener.
        this.fullscreen = fullscreen
        fullscreenLiveData.value = fullscreen
        updateFullscreenButtons()
    }

    fun setPictureInPictureMode(isInPipMode: Boolean) {
        // While true, show returns at once.
        pictureInPicture = isInPipMode
    }

    interface PipRequestListener {
        fun onPipRequested()
    }

    /**
     * A parcelable menu entry that pairs a track with the audio bitrate and the media length, both
     * used in its label.
     */
    open class TrackMenuItem(private val track: Track?, private val audioBitrate: Int, private val length: Long) :
        Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them: track, then bitrate, then
         * length.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Track::class.java.classLoader, Track::class.java),
            parcel.readInt(),
            parcel.readLong()
        ) {
        }

        fun getTrack(): Track? {
            return track
        }

        override fun toString(): String {
            val s: String
            // Menu sentinels are matched by identity, so copies of them would not match.
            if (track === Track.DISABLE_CAPTIONS) {
                s = "Turn off Captions"
            } else if (track === Track.SET_ADAPTIVE) {
                s = "Auto"
            } else if (track!!.type == C.TRACK_TYPE_VIDEO) {
                // The label shows the combined rate in kbps. For example, 800000 + 128000 =
                // 928000, and 928000 / 1024 = 906 kbps; the size comes from
                // PlayerUtils.formatDataSize.
                s = String.format(
                    "%s  \u2022  %s",
                    "${(track.bitrate + audioBitrate) / 1024}kbps",
                    PlayerUtils.formatDataSize(track.bitrate + audioBitrate, length)
                )
            } else if (track.type == C.TRACK_TYPE_TEXT) {
                // Text tracks use their label when they have one.
                s = if (track.label != null) track.label!! else track.toString()
            } else {
                s = track.toString()
            }
            return s
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(track, 0)
            parcel.writeInt(audioBitrate)
            parcel.writeLong(length)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires a static field named CREATOR, which a companion object with that
         * name provides.
         */
        companion object CREATOR : Parcelable.Creator<TrackMenuItem> {
            override fun createFromParcel(parcel: Parcel): TrackMenuItem {
                return TrackMenuItem(parcel)
            }

            override fun newArray(size: Int): Array<TrackMenuItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    interface ControlVisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    /**
     * Single receiver for player events, seek bar drags, clicks and focus changes. It reads and
     * writes the outer view's state directly.
     */
    private inner class ControlListener : VdoPlayer.PlaybackEventListener, CustomAppCompatSeekbar.SeekListener,
        View.OnClickListener, ViewTreeObserver.OnGlobalFocusChangeListener {


        override fun onProgressChanged(seekBar: CustomAppCompatSeekbar, progress: Int, fromUser: Boolean) {
            // Only user drags move the preview. Progress set from playback leaves it alone.
            if (fromUser) {
                updatePreviewPosition(progress)
                val chapterTitle: String? = getChapterTitle(progress.toLong())
                // Shows the chapter title above the preview only when chapters are enabled and the
                // position lies in one.
                if (chapterTitle != null && playerConfig?.showChapters == true) {
                    scrubbingChapterText.text = chapterTitle
                    scrubbingChapterText.visibility = VISIBLE
                } else
                    scrubbingChapterText.visibility = View.GONE
            }
        }

        override fun onStopTrackingTouch(seekBar: CustomAppCompatSeekbar, progress: Int) {
            scrubbing = false;
            val targetPosition = progress.toLong()
            // The seek bar range is the duration in milliseconds, so progress is used directly as
            // the seek position.
            player?.seekTo(targetPosition)
            showControlPanel()
            scheduleHide()
        }

        override fun onSeekCancelled() {
            scrubbing = false;
            // While paused the thumb goes back to the last playback position. While playing, the
            // next onProgress moves it.
            if (!isPlaying)
                seekBar.progress = seekbarProgress
            showControlPanel()
            scheduleHide()
        }

        override fun onSeekStart(seekBar: CustomAppCompatSeekbar, progress: Int) {
            scrubbing = true;
            showScrubPreview()
            // No auto-hide while the finger is down; stopping or cancelling re-arms it.
            removeCallbacks(hideRunnable)
        }

        override fun onSeekTo(currentTime: Long) {
        }

        override fun onBufferUpdate(bufferedPosition: Long) {
            // Buffered progress is left alone during a drag.
            if (!scrubbing) {
                seekBar.secondaryProgress = bufferedPosition.toInt()
            }
        }

        override fun onClick(view: View) {
            val player = player
            // Starts true. Menus, pausing and panel toggles clear it, so the panel stays or hides
            // on its own terms.
            var scheduleHide = true
            if (player != null) {
                if (view === rewindButton) {
                    rewindButton.startAnimation(reverseTiltAnimation)
                    controlRewind()
                } else if (view === playPauseButton) {
                    if (player.playWhenReady) {
                        // If playback ended while still set to play, the position goes back to the
                        // start before the flag is toggled.
                        if (player.playbackState == Player.STATE_ENDED) {
                            player.seekTo(0L)
                        }
                    }
                    player.playWhenReady = !player.playWhenReady
                    // Pausing cancels auto-hide, so the controls stay up while paused.
                    if (!player.playWhenReady) {
                        removeCallbacks(hideRunnable)
                        scheduleHide = false
                    }
                } else if (view === fastForwardButton) {
                    fastForwardButton.startAnimation(tiltAnimation)
                    controlForward()
                } else if (view === speedButton) {
                    openSpeedControl()
                    scheduleHide = false
                } else if (view === captionsButton) {
                    openCaptionMenu()
                    scheduleHide = false
                } else if (view === qualityButton) {
                    openVideoMenu()
                    scheduleHide = false
                } else if (view === enterFullscreenButton || view === exitFullscreenButton) {
                    showControlPanel()
                    toggleFullscreen()
                } else if (view === errorButton || view === errorText) {
                    retryLoad()
                } else if (view === this@VdoPlayerControlView) {
                    // tap on the view but errorLayout is visible, do nothing
                    if (errorLayout.visibility == VISIBLE) {
                        return
                    }
                    if (controllerVisible()) {
                        // A tap hides the panel only while playing, or when the config hides
                        // controls on pause.
                        if (playerConfig?.hideControlsOnPause == true || isPlaying)
                            hide()
                    } else {
                        show()
                    }
                    scheduleHide = false
                } else if (view === captionSearchButton) {
                    // open and configure search dialog
                    showSubtitleSearchDialog()
                } else if (view === lockUnlockButton) {
                    lockUnlockControls()
                } else if (view === replayButton) {
                    replay()
                } else if (view == settingsButton) {
                    settingsButton.startAnimation(tiltAnimation)
                    // The shared collapse list is changed in place before the menu opens. The
                    // clear-storage entry follows showClearStorage, and saved-offline and TV mode
                    // drop entries that do not apply.
                    val collapseInSettings = playerConfig?.collapseInSettings
                    collapseInSettings?.let {
                        if (!showClearStorage) {
                            it.remove("clearOfflineVideos")
                        } else if (!it.contains("clearOfflineVideos")) {
                            it.add("clearOfflineVideos")
                        }
                        if (savedOffline) {
                            it.remove("feedback")
                        }
                        if (isTvMode) {
                            it.remove("saveOffline")
                        }
                        menuListener.onOptionsSelected(4, "", it)
                    }
                    scheduleHide = false
                } else if (view == chaptersButton || view == currentChapterLayout) {
                    openChapterMenu()
                    scheduleHide = false
                }
            }
            if (scheduleHide) {
                scheduleHide()
            }
        }

        override fun onLoading(vdoParams: VdoInitParams) {
            // A new load clears any pending retry and the error screen.
            setLoading(true)
            pendingParams = null
            showError(null)
        }

        override fun onLoaded(vdoParams: VdoInitParams) {
            val player = player!!
            // Options must be applied first, because the update calls below read playerConfig.
            setPlayerOption(player.playerOptions)

            loadDownloadStatuses()
            durationText.text = PlayerUtils.formatTimeMillis(player.duration.toInt())
            // Duration in milliseconds becomes the seek bar maximum, matching the progress values
            // in onProgress.
            seekBar.setMax(player.duration.toInt())
            updateCaptionsButton()
            updateChaptersButton()
            updateQualityButton()
            updateSpeedLabel()
            show()
        }

        override fun onLoadError(vdoParams: VdoInitParams, errorDescription: ErrorDescription) {
            // Stores the failed params so retryLoad can act. canRetry picks the retry route.
            pendingParams = vdoParams
            canRetry = retryErrorCodes.contains(errorDescription.errorCode)
            showError(errorDescription)
        }

        override fun onProgress(positionMillis: Long) {
            val timeNow = positionMillis.toInt()
            // The time text always updates. The seek bar and chapter row update only when no drag
            // is under way and the loader is not locked.
            positionText.text = PlayerUtils.formatTimeMillis(timeNow)
            if (!scrubbing && !loaderLocked) {
                setSeekbarProgress(timeNow)
                val chapterTitle: String? = getChapterTitle(positionMillis)
                if (chapterTitle != null && playerConfig?.showChapters == true) {
                    currentChapterText.text = chapterTitle
                    currentChapterText.visibility = VISIBLE
                    currentChapterLayout.visibility = VISIBLE
                } else {
                    currentChapterLayout.visibility = GONE
                    currentChapterText.visibility = GONE
                }

            }
        }

        override fun onError(vdoParams: VdoInitParams, errorDescription: ErrorDescription) {
            // Handled the same way as onLoadError.
            pendingParams = vdoParams
            canRetry = retryErrorCodes.contains(errorDescription.errorCode)
            showError(errorDescription)
        }

        override fun onMediaEnded(vdoParams: VdoInitParams) {
            // Without the replay option nothing changes at the end.
            if (playerConfig?.showReplayAtEnd == true) {
                replayLayout.visibility = VISIBLE
                hide()
                replayButton.requestFocus()
            }
        }

        override fun onPlaybackSpeedChanged(newPlaybackSpeed: Float) {
            updateSpeedLabel()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Buffering shows the loader, and any other state hides it.
            updatePlayPauseIcon()
            setLoading(playbackState == Player.STATE_BUFFERING)
        }

        override fun onTracksChanged(
            renderingTracks: Array<Track>,
            selectedTracks: Array<Track>
        ) {
            updateCaptionSearchBtnVisibility()
        }

        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            // refresh timeout if user moves among controls using dpad
            if (newFocus != null && newFocus !== this@VdoPlayerControlView) {
                scheduleHide()
            }
        }

        // title of the last chapter starting at or before the given position
        private fun getChapterTitle(position: Long): String? {
            // Returns null when there are no chapters.
            if (playerOption?.chapters != null && playerOption?.chapters!!.isNotEmpty()) {
                for (chapter in playerOption?.chapters!!.reversed()) {
                    // Chapter start times are in seconds and are scaled to milliseconds. With
                    // starts at 0, 60 and 120 s, position 75000 matches the 60 s chapter. The
                    // reverse scan returns the latest start only when chapters are in ascending
                    // order.
                    if (position >= chapter.startTime.toLong() * 1000) {
                        return chapter.title
                    }
                }
            }
            return null
        }

        private fun loadDownloadStatuses() {
            // Two chained asynchronous queries: saved items first, then a second query, and the
            // two lists are compared in onSavedMediaQueried.
            val downloadManager = VdoDownloadManager.getInstance(context)
            val query = VdoDownloadManager.Query()
            downloadManager.getSavedMediaItems(query) { statuses -> onDownloadStatusesLoaded(statuses) }
        }

        private fun onDownloadStatusesLoaded(savedStatuses: List<DownloadStatus>) {
            val query = VdoDownloadManager.Query()
            val downloadManager = VdoDownloadManager.getInstance(context)
            downloadManager.query(query) { inProgressStatuses -> onSavedMediaQueried(statuses = savedStatuses, inProgressStatuses = inProgressStatuses) }
        }

        private fun onSavedMediaQueried(statuses: List<DownloadStatus>, inProgressStatuses: List<DownloadStatus>) {
            val controller = ErrorReporter.getInstance(context)
            // Media IDs known to ErrorReporter; a saved or in-progress ID outside this set turns
            // on the clear-storage option.
            val knownMedia = controller.getKnownMediaIds()
            // show 'clear storage' option only if there is media not in the known list
            val showClearStorage: MutableList<String> = ArrayList()
            for (status in statuses) {
                if (!knownMedia.contains(status.mediaInfo.mediaId)) {
                    showClearStorage.add(status.mediaInfo.mediaId)
                }
            }

            for (status in inProgressStatuses) {
                if (!knownMedia.contains(status.mediaInfo.mediaId)) {
                    showClearStorage.add(status.mediaInfo.mediaId)
                }
            }

            // The result is read the next time the settings menu opens.
            setShowClearStorageOption(showClearStorage.isNotEmpty())
        }
    }

    fun releaseScrubPlayer() {
        // Detaches the logging listener before release. The field is then cleared so a second call
        // does nothing.
        scrubPlayer?.apply {
            removeListener(scrubPlayerListener)
            release()
        }
        scrubPlayer = null
    }

    companion object {
        const val DEFAULT_FAST_FORWARD_MS = 10000

        const val DEFAULT_REWIND_MS = 10000

        const val DEFAULT_SHOW_TIMEOUT_MS = 3000

        /**
         * Shared by every instance. playerOptionImpl replaces it whenever the config lists speeds.
         */
        private var speeds: MutableList<Float> = mutableListOf(0.5F, 0.75F, 1F, 1.25F, 1.5F, 1.75F, 2F)

        /**
         * Runs in parallel with speeds, so both lists use the same indices.
         */
        private var speedLabels: MutableList<String> = mutableListOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")

        /**
         * Codes for which a retry fetches new params instead of retrying the player in place.
         */
        private val retryErrorCodes = kotlin.collections.listOf(2013, 2018);
    }
}
