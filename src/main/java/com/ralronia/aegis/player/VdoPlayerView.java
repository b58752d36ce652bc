package com.ralronia.aegis.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.ralronia.aegis.core.playback.AspectRatioLayout;
import com.ralronia.aegis.core.playback.OverlayView;
import com.ralronia.aegis.core.playback.PlayerApi;
import com.ralronia.aegis.core.playback.PlayerDelegate;
import com.ralronia.aegis.core.playback.PlayerSurfaceView;
import com.ralronia.aegis.core.playback.ResizeLayout;
import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.usage.UsageTracker;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.core.watermark.RichTextCaption;
import com.ralronia.aegis.core.watermark.WatermarkView;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * <h3>VIEW</h3>
 * <p>
 * View for VdoPlayer.
 * <p>
 * To initialize a VdoPlayer inside this view, a {@link PlayerHost.InitializationListener} needs to
 * set using {@link #initialize(PlayerHost.InitializationListener)}. The listener is called with
 * result of initialization in {@link PlayerHost.InitializationListener}.
 * <p>
 * After successful initialization within this view VdoPlayer can be accessed at any point after by
 * calling {@link #getPlayer()}.
 * <p>
 */
public class VdoPlayerView extends AspectRatioLayout implements PlayerHost {
    private static final String TAG = "VdoPlayerView";

    private final PlayerSurfaceView surfaceView;

    private final WatermarkView watermarkView;

    private final ResizeLayout resizeContainer;

    private final OverlayView overlayView;

    private final CopyOnWriteArraySet<InitializationListener> initListeners =
            new CopyOnWriteArraySet<>();

    private float aspectRatio = 16f / 9f;

    private float videoAspectRatio = 0;

    private PlayerDelegate player;

    private boolean packedUp = false;

    private boolean surfaceReady = false;

    private boolean initPending = false;

    private int resizeMode;

    private int stretchMode = 1;

    private PlaybackSession csHandler;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            VdoUtils.logDebug(TAG, "surfChanged: " + i + ", " + i1 + " x " + i2);
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            VdoUtils.logDebug(TAG, "surf ready");
            // Readiness is recorded even after packUp, so a later initialize() finds the surface
            // usable without waiting for another surfaceCreated.
            surfaceReady = true;
            if (packedUp) {
                VdoUtils.logDebug(TAG, "surf: exited before complete");
                return;
            }
            // A deferred initialize() is completed here when the surface arrives after the call.
            if (initPending) {
                initPlayerIfReady();
            }
        }

        @Override public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            VdoUtils.logDebug(TAG, "surfDestroyed");
            // Only the flag is cleared; the player is not torn down here, and no new player is
            // built until the surface is created again.
            surfaceReady = false;
        }
    };

    private final PlayerApi.VideoSizeListener videoSizeListener =
            (width, height, pixelWidthHeightRatio) -> {
                // Zero sizes are skipped, which keeps the division below from using a zero height
                // and keeps videoAspectRatio at 0 until a real size arrives.
                if (width > 0 && height > 0) {
                    // video aspect ratio for DISPLAY takes into consideration pixel aspect ratio
                    float par = pixelWidthHeightRatio > 0 ? pixelWidthHeightRatio : 1.0f;
                    // Example: 1440x1080 with pixel ratio 1.333 gives about 1.78, the 16:9 display
                    // shape. A pixel ratio of 0 or below counts as 1.
                    videoAspectRatio = width * par / height;
                    applyStretchMode(stretchMode);
                }
            };

    private final PlayerApi.CueListener watermarkListener = new PlayerApi.CueListener() {
        @Override public void onCues(RichTextCaption[] cues) {
            // Cues that arrive after packUp would repaint the watermark view that packUp just
            // cleared.
            if (packedUp) {
                VdoUtils.logDebug(TAG, "wm: exited before complete");
                return;
            }
            watermarkView.setWms(cues);
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UsageTracker deviceInfo;

    // takes the first session published by the player, hands it to the player and then unregisters itself
    Observer<PlaybackSession> playerReadyObserver = new Observer<PlaybackSession>() {
        // The observer removes itself on the first value, so only the first published session is
        // kept. observeForever would otherwise keep it registered.
        @Override public void onChanged(PlaybackSession playbackSession) {
            csHandler = playbackSession;
            player.setAnalytics(csHandler);
            player.getTrackLiveData().removeObserver(this);
        }
    };

    public VdoPlayerView(Context context) {
        this(context, null);
    }

    public VdoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VdoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every public entry point calls logCaller on this tracker before doing anything else.
        deviceInfo = UsageTracker.getInstance(context);
        setBackgroundColor(Color.BLACK);

        // create surface view first of all
        surfaceView = new PlayerSurfaceView(context, null);
        surfaceView.setSurfCallback(surfaceCallback);
        surfaceView.setId(VdoUtils.ViewIds.generateViewId());
        watermarkView = new WatermarkView(context);

        resizeContainer = new ResizeLayout(context);

        // -1 is MATCH_PARENT for both width and height.
        FrameLayout.LayoutParams matchParams = new FrameLayout.LayoutParams(-1, -1);
        matchParams.gravity = Gravity.CENTER;
        overlayView = new OverlayView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Children added later draw on top, so the overlay sits above the watermark, which sits
        // above the video surface.
        resizeContainer.addView(surfaceView, matchParams);
        resizeContainer.addView(watermarkView, matchParams);
        resizeContainer.addView(overlayView, layoutParams);

        // Mirrors the container's starting mode so that the equality check in setResizeMode
        // compares against the real current value.
        resizeMode = resizeContainer.getResizeMode();

        addView(resizeContainer, matchParams);
    }

    @Override
    public void addInitializationListener(InitializationListener listener) {
        deviceInfo.logCaller();
        if (listener != null) initListeners.add(listener);
    }

    public PlaybackState getLastPlaybackState() {
        deviceInfo.logCaller();
        // Null until a player has been created by initialization.
        return player != null ? player.snapshotState() : null;
    }

    public PlaybackSession getNewCSHandler() {
        return csHandler;
    }

    @Override
    public VdoPlayer getPlayer() throws PlayerHostNotReadyException {
        deviceInfo.logCaller();
        // player is assigned as soon as the surface is ready, so this can succeed slightly before
        // onInitializationSuccess has been delivered.
        if (player == null) throw new PlayerHostNotReadyException();
        return player;
    }

    /**
     * Returns present resize mode of player view.
     *
     * @return resize mode
     */
    public int getResizeMode() {
        deviceInfo.logCaller();
        return resizeMode;
    }

    /**
     * @deprecated Use setResizeMode instead.
     */
    @Deprecated
    public int getVideoStretchMode() {
        deviceInfo.logCaller();
        return stretchMode;
    }

    @Override
    public void initialize(InitializationListener listener) {
        deviceInfo.logCaller();
        Log.i("VdoPlayer", "Init VdoPlayer/1.26.2 ["
                + Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT + "]");
        // add listener
        addInitializationListener(listener);
        // signal that initialization is pending, to be initiated when surfaceview is ready
        initPending = true;
        // When the surface is already ready, each call builds a new PlayerDelegate. This includes
        // repeated calls.
        initPlayerIfReady();
    }

    public void packUp() {
        deviceInfo.logCaller();
        // packedUp is set last. After this, watermark cues, a pending surface init and a queued
        // init notification are all ignored.
        if (player != null) player.pack();
        watermarkView.clear();
        packedUp = true;
    }

    public void pausePlayer() {
        deviceInfo.logCaller();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public void removeInitializationListener(InitializationListener listener) {
        deviceInfo.logCaller();
        if (listener != null) initListeners.remove(listener);
    }

    public void restore(PlaybackState newPlayState) {
        deviceInfo.logCaller();
        // Clears the flag before unpacking so watermark cues are accepted again once the player
        // resumes on the same surface.
        packedUp = false;
        if (player != null) player.unpack(surfaceView, newPlayState);
    }

    /**
     * Sets the aspect ratio (width/height) of this view. Non-positive values are ignored.
     * Use setResizeMode for resizing the video view based on aspect ratio.
     *
     * @param aspectRatio the ratio to be set
     */
    @Override
    public void setAspectRatio(float aspectRatio) {
        deviceInfo.logCaller();
        // ensure ratio non-zero
        if (aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            super.setAspectRatio(aspectRatio);
        }
    }

    /**
     * Set the presentation mode for this player view. The mode is passed on to the
     * {@link ResizeLayout} holding the video.
     *
     * @param resizeMode mode to be applied
     */
    public void setResizeMode(int resizeMode) {
        deviceInfo.logCaller();
        // Only a real change is forwarded to the container.
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            resizeContainer.setResizeMode(resizeMode);
        }
    }

    /**
     * @deprecated Use setResizeMode instead.
     */
    @Deprecated
    public void setVideoStretchMode(int stretchMode) {
        deviceInfo.logCaller();
        if (this.stretchMode == stretchMode) return;
        // Legacy mapping: mode 2 becomes resize mode 0 and mode 1 becomes resize mode 3. Any other
        // value is logged and changes nothing. The stored mode also decides how later video sizes
        // are applied.
        switch (stretchMode) {
            case 2:
                this.stretchMode = 2;
                setResizeMode(0);
                break;

            case 1:
                this.stretchMode = 1;
                setResizeMode(3);
                break;

            default:
                Log.w(TAG, "Invalid video stretch mode : " + stretchMode);
                break;
        }
    }

    /**
     * Creates the VdoPlayer once initialization has been requested and the surface is ready.
     */
    private void initPlayerIfReady() {
        // Both a pending request and a live surface are needed. Whichever of initialize() and
        // surfaceCreated happens last creates the player.
        if (initPending && surfaceReady) {
            // initiate player
            VdoUtils.logDebug(TAG, "rinit");
            if (player != null) {
                player.getTrackLiveData().removeObserver(playerReadyObserver);
                player.pack();
            }
            player = new PlayerDelegate(getContext(), surfaceView, overlayView,
                                        videoSizeListener, watermarkListener, csHandler);
            // playerReadyObserver reads the player field, so the assignment above must come first.
            player.getTrackLiveData().observeForever(playerReadyObserver);
            // done waiting for surface
            initPending = false;
            // notify on a later loop iteration
            mainHandler.post(() -> {
                // Posting means listeners are always called after initialize() returns, never
                // inside it. The notification is dropped if packUp happens before it runs.
                if (packedUp) {
                    VdoUtils.logDebug(TAG, "packed up");
                    return;
                }
                // notify listeners
                for (InitializationListener listener : initListeners) {
                    listener.onInitializationSuccess(this, player, false);
                }
            });

        }
    }

    boolean isBuffering() {
        deviceInfo.logCaller();
        return player != null && player.isBuffering();
    }

    boolean isPlaying() {
        deviceInfo.logCaller();
        return player != null && player.isPlaying();
    }

    // mode 1 follows the video aspect ratio, mode 2 drops it
    private void applyStretchMode(int stretchMode) {
        // Nothing happens before the first valid video size. Mode 1 locks the container to the
        // video's shape, mode 2 passes -1 to it, and other modes leave it untouched.
        if (resizeContainer != null && videoAspectRatio != 0) {
            if (stretchMode == 1) {
                resizeContainer.setAspectRatio(videoAspectRatio);
            } else if (stretchMode == 2) {
                resizeContainer.setAspectRatio(-1);
            }
        }
    }
}
