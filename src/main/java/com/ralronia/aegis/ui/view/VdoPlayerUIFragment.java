/*
 * Hosts a child player fragment inside a layout with its own control view, and adds fullscreen,
 * picture-in-picture, Cast hand-off, offline saving, a media session and audio focus around it.
 * The client calls initialize once onViewCreated has found the child fragment. That call passes
 * initListener down, and its success callback wires the control view, scrub gestures and playback
 * listeners onto the new player. Each onLoaded then stores the init params and credentials,
 * refreshes the saved-offline button, may hand playback to Cast and starts a media session. Nearly
 * all of this is skipped when showControls is false, which must be decided from XML attributes or
 * arguments before the view is built.
 */
package com.ralronia.aegis.ui.view;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.Util;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralronia.aegis.R;
import com.ralronia.aegis.cast.CastSessionAvailabilityListener;
import com.ralronia.aegis.cast.CastVdoPlayer;
import com.ralronia.aegis.cast.internal.CastConnectView;
import com.ralronia.aegis.core.controls.AudioFocusHelper;
import com.ralronia.aegis.core.controls.DownloadOptionsSheetFragment;
import com.ralronia.aegis.core.controls.MediaSheetFragment;
import com.ralronia.aegis.core.controls.MenuListener;
import com.ralronia.aegis.core.controls.OptionsSheetFragment;
import com.ralronia.aegis.core.controls.ScrubTouchListener;
import com.ralronia.aegis.core.controls.SheetActionListener;
import com.ralronia.aegis.core.controls.VdoPlayerControlView;
import com.ralronia.aegis.core.controls.VdoPlayerControlView.ControlVisibilityListener;
import com.ralronia.aegis.core.controls.VdoPlayerControlView.PipRequestListener;
import com.ralronia.aegis.core.controls.VdoPlayerControlView.TrackMenuItem;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.usage.UsageTracker;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.core.utils.ConnectivityLiveData;
import com.ralronia.aegis.core.utils.PlayerUtils;
import com.ralronia.aegis.media.Chapter;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.offline.DownloadRequest;
import com.ralronia.aegis.offline.DownloadSelections;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.VdoPlayerSupportFragment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/**
 * Implements the Cast availability callbacks so that a Cast session starting or ending moves
 * playback between the local player and castPlayer through switchPlayer.
 */
@SuppressWarnings("unused")
public class VdoPlayerUIFragment extends Fragment implements CastSessionAvailabilityListener {

    /**
     * Single-method callback mapping a title to a String. It is stored by
     * addOnSavedOfflineListener and handed unchanged to DownloadOptionsSheetFragment each time the
     * download sheet opens.
     */
    public interface OfflineSavedListener {

        String resolveKey(String title);

    }

    /**
     * Same method shape as OfflineSavedListener but a separate type. Both listeners can be set at
     * once, and both are passed side by side to the download sheet.
     */
    public interface OfflineSavedListenerV2 {

        String resolveKey(String title);

    }

    // Log tag of the VdoPlayerUIFragment class
    private final String tag = "VdoPlayerUIFragment";

    /**
     * Fetched lazily in onCreate or setShowControls, then its logCaller runs at the top of most
     * public entry points. Those methods dereference it without a null check, so they need one of
     * the two fetches to have happened first.
     */
    private UsageTracker sdkInitializer;

    /**
     * Captured from the child player view in onViewCreated. It is put back when fullscreen exits
     * in an orientation that is neither portrait nor landscape, and for portrait video after a
     * change to a non-portrait orientation.
     */
    @Nullable
    private ViewGroup.LayoutParams defaultLayoutParams;

    /**
     * Looked up by id in onViewCreated and null before then. initialize, the layout code and
     * onResume all use it, so they require the view to exist.
     */
    @Nullable
    private VdoPlayerSupportFragment playerFragment;

    /** Root Layout for player together with Control View **/
    @Nullable
    private RelativeLayout rootLayout;

    /** Layout which contains a RelativeLayout VDO Player Fragment **/
    @Nullable
    private RelativeLayout videoLayout;

    /** Custom View for Player Controls **/
    @Nullable
    private VdoPlayerControlView controlView;

    /** Layouts managing forward and rewind ui*/
    @Nullable
    private RelativeLayout fastForwardLayout;

    /** Text View containing how much user has seeked in single touch gesture */
    @Nullable
    private TextView rightSeekText;

    /** Text View containing how much user has seeked in single touch gesture */
    @Nullable
    private TextView leftSeekText;

    /** Layout containing the player and fullscreen controller view **/
    @Nullable
    LinearLayout fullscreenContainer;
    /**
     * Set when the content is moved into fullscreenContainer on entering PiP.
     * restoreAfterPipDelayed clears it and decides where the content goes back to; in landscape
     * the flag is left set.
     */
    private boolean wasInPip = false;

    /**
     * Shown in place of the control view while a Cast session is connected. Its play button goes
     * to castConnectListener.
     */
    @Nullable
    private CastConnectView castConnectView;
    /**
     * Non-null only when PlayerUtils reported Cast as ready during onViewCreated.
     */
    @Nullable
    private CastContext castContext;

    /**
     * Credentials for the loaded media, written by onLoaded or restored from saved state under the
     * key "otp". They are read by the save-offline button, the feedback dialog and
     * onSaveInstanceState.
     */
    @Nullable
    private volatile String token;
    @Nullable
    private volatile String playbackInfo;
    @Nullable
    private volatile String customPlayerId;
    /**
     * Starts true, so onViewStateRestored first shows the saved icon. refreshSavedState then
     * corrects it, and its second query skips its work while this is still true.
     */
    private volatile boolean savedOffline = true;

    /**
     * Set on every onLoaded and rebuilt by switchPlayer with the resume time and autoplay flag. It
     * is needed for every Cast join or load, and switchPlayer does nothing while it is null.
     */
    @Nullable
    private VdoInitParams initParams = null;

    /** Interface for client to listen for offline saved **/
    @Nullable
    private OfflineSavedListenerV2 savedOfflineListenerV2 = null;

    /**
     * Legacy counterpart of savedOfflineListenerV2. Each new listener replaces the previous one.
     */
    @Nullable
    private OfflineSavedListener savedOfflineListener = null;

    /**
     * Last orientation seen in onViewCreated or onConfigurationChanged. onBackPressed and
     * onPictureInPictureModeChanged read it without querying the configuration again.
     */
    private int orientation;
    /**
     * Play-when-ready from the latest state change, or from the active player at a switch.
     * switchPlayer copies it into the autoplay flag of the rebuilt params.
     */
    private boolean wasPlaying = false;
    /**
     * True from setFullscreen(true) until setFullscreen(false). updateSystemUi, the back-press
     * handling and restoreAfterPipDelayed all branch on it.
     */
    private boolean fullscreen = false;

    // Passing empty string as default type of last full screen action
    private String lastFullscreenAction = "";

    /**
     * Read from the XML attribute in onInflate, defaulting to true. When false, backPressCallback
     * disables itself and hands every back press to the activity.
     */
    private boolean handleBackPress = true;
    /**
     * Defaults to true. When false, onViewCreated leaves controlView, castConnectView and
     * audioFocusHelper null, and the lifecycle methods skip the download, PiP and Cast work.
     */
    private boolean showControls = true;
    /**
     * Only ever set to true in this class: on a landscape view creation, or on a landscape
     * configuration change when the video aspect ratio is below 1. onConfigurationChanged reads it
     * to pick portrait-orientation layout params.
     */
    private boolean portraitVideo = false;

    /**
     * Holds the about or feedback dialog opened from the overflow menu, so that
     * dismissChildDialogs can close it when PiP starts.
     */
    @Nullable
    private Dialog dialog = null;

    /**
     * Created in initMediaSession on each onLoaded while controls are shown, and released in
     * onStop.
     */
    @Nullable
    private MediaSessionCompat mediaSession;

    /**
     * Playback actions supported by the media session
     */
    public static final long MEDIA_ACTIONS_PLAY_PAUSE = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE;

    /**
     * Local player delivered by onInitializationSuccess. The audio focus listener, the media
     * session callback and the seek and menu actions all drive this player, even while Cast is
     * active.
     */
    @Nullable
    private VdoPlayer player;

    /**
     * Created fresh in every onResume when Cast is ready. It is released and set to null in
     * onPause on API 23 and below, or in onStop above that.
     */
    @Nullable
    private CastVdoPlayer castPlayer;

    /**
     * Player most recently chosen by switchPlayer. Identity comparison with it makes a repeated
     * switch to the same player a no-op.
     */
    @Nullable
    private VdoPlayer activePlayer;

    /**
     * Requested orientation of the activity when the view was created. setFullscreen(false)
     * restores it after fullscreen forced a sensor orientation.
     */
    private int savedOrientation;

    // Handles audio focus for playback
    private AudioFocusHelper audioFocusHelper;

    /**
     * Session handler used to send player events
     */
    private MutableLiveData<PlaybackSession> sessionLiveData = new MutableLiveData<>();

    /** listener passed to {@link VdoPlayerUIFragment#initialize(PlayerHost.InitializationListener)} **/
    @Nullable
    private PlayerHost.InitializationListener initializationListener;

    /**
     * Television UI mode turns off PiP and makes back presses hide a visible controller first.
     */
    private boolean isTvMode() {
        UiModeManager uiModeManager = (UiModeManager) requireContext().getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Checks only the device feature. Whether this app may use PiP is checked separately in
     * isPipPermitted.
     */
    private boolean isPipSupported() {
        PackageManager pm = requireActivity().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * Asks AppOpsManager whether the PiP op is allowed for this uid and package. It uses
     * unsafeCheckOpNoThrow from API 29 and checkOpNoThrow on API 26–28. Any mode other than
     * MODE_ALLOWED, such as ignored or default, counts as not permitted.
     */
    private boolean isPipPermitted() {
        int sdkVersion = Build.VERSION.SDK_INT;
        AppOpsManager appOpsManager = (AppOpsManager) requireContext().getSystemService(Context.APP_OPS_SERVICE);
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // for API levels >= 26, PIP is permitted if the app ops mode for PIP op is allowed
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                int mode = appOpsManager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(),
                        requireActivity().getPackageName()
                );
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                int mode = appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(),
                        requireActivity().getPackageName()
                );
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        } else {
            // PIP is not available below API level 26
            return false;
        }
    }

    /**
     * All four conditions must hold. Because the API 26 check is evaluated last, it only runs
     * after the AppOps query has already returned false on older releases.
     */
    private boolean canEnterPip() {
        return !isTvMode() && isPipSupported() && isPipPermitted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns early when detached because requireActivity would throw. Both branches apply the
     * same decor flag, LAYOUT_STABLE, so only the window's FLAG_FULLSCREEN differs between
     * entering and leaving fullscreen. The control view's fullscreen icon is then synced to the
     * field.
     */
    private void updateSystemUi() {
        if (getActivity() == null) return;
        // Handles fullscreen toggle and pip mode changes
        if (fullscreen) {
            // hide the status bar in fullscreen
            requireActivity().getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // show the status bar when not in fullscreen
            requireActivity().getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (controlView != null) {
            controlView.setFullscreenState(fullscreen);
        }
    }

    /**
     * Needs fullscreenContainer to be created and the fragment to be attached. The container is
     * first detached from any old parent, because a View with a parent cannot be added again and
     * addView would throw IllegalStateException. It is then appended to the activity content root
     * so it covers the whole content, and rootLayout is moved into it.
     */
    private void moveToFullscreenContainer() {
        ViewGroup contentView = getActivity().findViewById(Window.ID_ANDROID_CONTENT);
        if (fullscreenContainer.getParent() != null) {
            ((ViewGroup) fullscreenContainer.getParent()).removeView(fullscreenContainer);
        }
        contentView.addView(fullscreenContainer);
        fullscreenContainer.removeAllViews();

        // rootLayout must lose its current parent before it can be added to the container.
        videoLayout.removeView(rootLayout);
        fullscreenContainer.addView(rootLayout);

        fullscreenContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the rlView layout is currently inside the container, so calling it
     * twice, or when fullscreen was never entered, is harmless. rootLayout is re-read from the
     * container before being moved back under videoLayout, and the container is removed from the
     * content root.
     */
    private void moveOutOfFullscreenContainer() {
        if (fullscreenContainer.findViewById(R.id.rlView) != null) {
            rootLayout = fullscreenContainer.findViewById(R.id.rlView);
            fullscreenContainer.removeView(rootLayout);
            videoLayout.addView(rootLayout);
            fullscreenContainer.setVisibility(View.GONE);
            ViewGroup contentView = requireActivity().findViewById(Window.ID_ANDROID_CONTENT);
            contentView.removeView(fullscreenContainer);
        }
    }

    /**
     * The no-argument Handler posts to the current thread's looper, and the body runs 200 ms
     * later, after the PiP window change settles. For example, leaving PiP in portrait with
     * fullscreen false clears wasInPip and moves the content back under videoLayout.
     */
    private void restoreAfterPipDelayed() {
        // Restore the layout shortly after the pip mode change.
        new Handler().postDelayed(() -> {
            // The fragment may have been detached during the delay, and getResources would then
            // throw.
            if (getActivity() == null) return;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape only the fullscreen state is updated
                controlView.setFullscreenState(true);
                return;
            }
            // Only a PiP entry that actually moved the content, which sets wasInPip, triggers a
            // move here.
            if (wasInPip) {
                wasInPip = false;
                if (fullscreen) {
                    // if fullscreen, just stay in fullscreen container.
                    controlView.setFullscreenState(true);
                    moveToFullscreenContainer();
                } else {
                    // move out of fullscreenContainer
                    controlView.setFullscreenState(false);
                    moveOutOfFullscreenContainer();
                }
            }
        }, 200);
    }

    /**
     * Enabled when created and registered in onViewCreated against the view lifecycle owner, so it
     * is removed with the view. Before forwarding to the activity it disables itself, otherwise
     * the dispatcher would route the forwarded back press into this same callback again. Nothing
     * in this class enables it again.
     */
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isTvMode() && controlView.controllerVisible()) {
                controlView.hide();
            } else if (!handleBackPress) {
                setEnabled(false);
                requireActivity().onBackPressed();
            } else {
                if (!isTvMode()) {
                    // A null container means fullscreen was requested but no container exists yet;
                    // in that case the press still exits fullscreen rather than leaving the
                    // screen.
                    if (fullscreen && (fullscreenContainer == null || fullscreenContainer.getVisibility() == View.VISIBLE)) {
                        // exit fullscreen
                        setFullscreen(false);
                        controlView.setFullscreenState(false);
                    } else {
                        // let back press be handled by activity
                        setEnabled(false);
                        requireActivity().onBackPressed();
                    }
                } else {
                    // let back press be handled by activity
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        }
    };

    /**
     * Reads the fields when tapped, not when created, so it always uses the values from the latest
     * onLoaded.
     */
    @NonNull
    private final View.OnClickListener saveOfflineClickListener = view -> showDownloadOptions(token, playbackInfo, customPlayerId);

    /**
     * Receives the user's choice from DownloadOptionsSheetFragment. The enqueue flag selects
     * enqueueV2 or saveOffline inside startDownload.
     */
    @NonNull
    private final DownloadOptionsSheetFragment.DownloadOptionsListener optionsListener =
            new DownloadOptionsSheetFragment.DownloadOptionsListener() {
                @Override
                public void onSelected(
                        @NonNull DownloadOptions mediaOptions,
                        @NonNull int[] selectedIndexes,
                        boolean enqueue) {
                    Log.i(tag,
                            selectedIndexes.length
                                    + " options selected: "
                                    + Arrays.toString(selectedIndexes));
                    startDownload(mediaOptions, selectedIndexes, enqueue);
                }
            };

    /**
     * Handed to the child player fragment by initPlayer. Both outcomes are forwarded to the
     * client's initializationListener after local handling.
     */
    @NonNull
    PlayerHost.InitializationListener initListener = new PlayerHost.InitializationListener() {
        @Override
        public void onInitializationFailure(final PlayerHost playerHost,
                                            final ErrorDescription errorDescription) {
            Log.e(tag, "onInitializationFailure: errorCode = "
                    + errorDescription.errorCode + ": " + errorDescription.errorMsg);
            // notify client
            if (initializationListener != null) {
                initializationListener.onInitializationFailure(playerHost, errorDescription);
            }
            // forward failure events from here as per preference
        }

        // The player is stored before any wiring so that later callbacks, such as the scrub
        // callbacks and the listeners, can reach it.
        @Override
        public void onInitializationSuccess(final PlayerHost playerHost,
                                            final VdoPlayer vdoPlayer,
                                            final boolean b) {
            Log.i(tag, "onInitializationSuccess");
            player = vdoPlayer;
            // The extra client listener is attached only if it was assigned before initialization
            // finished; assigning it later has no effect on this player.
            if (playbackEventListener != null) {
                vdoPlayer.addPlaybackEventListener(playbackEventListener);
            }
            // controlView exists only when showControls was true at view creation, so without
            // controls none of the control listeners or scrub gestures are attached.
            if (controlView != null) {
                vdoPlayer.addPlaybackEventListener(playbackListener);
                controlView.setPlayer(vdoPlayer);
                controlView.setPipRequestListener(pipRequestListener);
                controlView.setFullscreenActionListener(fullscreenActionListener);
                controlView.setControllerVisibilityListener(controllerVisibilityListener);
                controlView.setMenuListener(menuListener);
                controlView.setMutableSessionHandler(sessionLiveData);
                // Turns touch gestures on the control view into relative seeks through seekBy. The
                // player fragment's resize mode is set to 4 while scrubbing and back to 0 when it
                // stops. onScrubEnd releases the loader lock that seekBy sets.
                ScrubTouchListener scrubTouchListener = new ScrubTouchListener(
                        requireActivity(),
                        controlView,
                        fastForwardLayout,
                        rightSeekText,
                        leftSeekText,
                        new ScrubTouchListener.ScrubCallback() {
                            @Override
                            public void onSeek(int seconds) {
                                seekBy(seconds);
                            }

                            @Override
                            public void onScrubStart() {
                                if (playerFragment != null) {
                                    playerFragment.setResizeMode(4);
                                }
                            }

                            @Override
                            public void onScrubEnd() {
                                controlView.lockLoader(false);
                            }

                            @Override
                            public void onScrubStop() {
                                playerFragment.setResizeMode(0);
                            }
                        });
                controlView.setOnTouchListener(scrubTouchListener);
            }
            // notify client
            if (initializationListener != null) {
                initializationListener.onInitializationSuccess(playerHost, vdoPlayer, b);
            }
            // With a Cast player but no session, this falls back to the local player. switchPlayer
            // returns without effect while initParams is still null, which is the case before the
            // first onLoaded.
            if (castPlayer != null && !castPlayer.isCastSessionAvailable()) {
                // Without a cast session, switch to the local player
                switchPlayer(vdoPlayer);
            }
        }
    };

    /**
     * Registered in onStart and removed in onStop. The mediaId field is filled only in onQueued,
     * so status, completion, delete and failure events are ignored until a queue event for the
     * current media arrives.
     */
    @NonNull
    private final VdoDownloadManager.EventListener downloadListener = new VdoDownloadManager.EventListener() {

        String mediaId = null;

        @Override
        public void onChanged(String mediaId, @NonNull DownloadStatus status) {
            if (this.mediaId != null && this.mediaId.equals(mediaId)) {
                // status 5 shows the saved state
                if (status.status == 5) {
                    showSavedState();
                }
            }
        }

        @Override
        public void onQueued(String mediaId, @NonNull DownloadStatus status) {
            // Recomputes the current media id on each queue event, decoding playbackInfo when
            // present and otherwise using initParams.mediaId. If playbackInfo and initParams are
            // both null, the NullPointerException is caught and the previous id is kept.
            try {
                this.mediaId = playbackInfo != null ?
                        VdoUtils.decodeVideoId(playbackInfo) : initParams.mediaId;
            } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                VdoUtils.logWarning(tag, Log.getStackTraceString(e));
            } catch (JSONException e) {
                VdoUtils.logWarning(tag, Log.getStackTraceString(e));
            }
            // The toast appears only when the queued item is the media now loaded, not for other
            // downloads.
            if (this.mediaId != null && this.mediaId.equals(mediaId)) {
                Toast.makeText(requireContext(), "Saving offline...", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCompleted(String mediaId, @NonNull DownloadStatus status) {
            if (this.mediaId != null && this.mediaId.equals(mediaId)) {
                showSavedState();
            }
        }

        @Override
        public void onDeleted(String mediaId) {
            if (this.mediaId != null && this.mediaId.equals(mediaId)) {
                showSaveOfflineState();
            }
        }

        @Override
        public void onFailed(String mediaId, @NonNull DownloadStatus status) {
            if (this.mediaId != null && this.mediaId.equals(mediaId)) {
                showSaveOfflineState();
            }
        }

    };

    /**
     * Attached only when controls exist. Most callbacks only log; onLoaded and
     * onPlayerStateChanged drive the UI, the media session and audio focus.
     */
    @NonNull
    private final VdoPlayer.PlaybackEventListener playbackListener = new VdoPlayer.PlaybackEventListener() {
        @Override
        public void onError(VdoInitParams vdoInitParams, ErrorDescription errorDescription) {
            Log.e(tag, "onError code "
                    + errorDescription.errorCode + ": " + errorDescription.errorMsg);
            // forward error from here as per preference
        }

        @Override
        public void onLoadError(VdoInitParams vdoInitParams, ErrorDescription errorDescription) {
            Log.e(tag, "onLoadError code: "
                    + errorDescription.errorCode + ": " + errorDescription.errorMsg);
        }

        // Runs on each load. It stores params and credentials, publishes the session handler,
        // refreshes the save-offline button, hands off to Cast when a session already exists, and
        // then starts the media session.
        @Override
        public void onLoaded(final VdoInitParams vdoInitParams) {
            initParams = vdoInitParams;

            token = vdoInitParams.token;
            playbackInfo = vdoInitParams.playbackInfo;
            customPlayerId = vdoInitParams.customPlayerId;
            // Publishes the player fragment's session object to sessionLiveData. sendEvent and the
            // control view both use that value, so events sent before this point are dropped.
            if (playerFragment.getNewCSHandler() != null) {
                sessionLiveData.setValue(playerFragment.getNewCSHandler());
            }
            refreshSavedState(vdoInitParams);
            Log.i(tag, "onLoaded");
            // Local playback is paused and the Cast player joins with the fresh params, making it
            // the active player without going through switchPlayer.
            if (castContext != null && castContext.getSessionManager().getCurrentCastSession() != null) {
                // No need of video playing locally, so disable playWhenReady as soon as cast is available
                player.setPlayWhenReady(false);
                if (castPlayer != null) {
                    castConnectView.updateView(true, playbackInfo, castPlayer.getTitle());
                    activePlayer = castPlayer;
                    castPlayer.joinSession(vdoInitParams);
                }
            }
            // The media session is created only after sessionLiveData is set, so the usingPlayerUI
            // event is sent on the same load that created it.
            if (showControls) {
                sendEvent("usingPlayerUI");
                initMediaSession();
            }
        }

        @Override
        public void onLoading(VdoInitParams vdoInitParams) {
            Log.i(tag, "onLoading");
        }


        @Override
        public void onMediaEnded(VdoInitParams vdoInitParams) {
            Log.i(tag, "onMediaEnded");
        }

        @Override
        public void onBufferUpdate(long l) {
        }

        @Override
        public void onPlaybackSpeedChanged(float speed) {
            Log.i(tag, "onPlaybackSpeedChanged " + speed);
        }

        // Example: playWhenReady true in a buffering state counts as playing, so the session
        // reports STATE_PLAYING and focus is requested. STATE_ENDED reports paused and gives focus
        // up. updatePlaybackState does nothing until initMediaSession has set a first state.
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // tell system we're playing only if not idle (1) or ended (4) and playWhenReady is set
            boolean playing = playbackState != VdoPlayer.STATE_IDLE
                    && playbackState != VdoPlayer.STATE_ENDED
                    && playWhenReady;

            // Position and speed come from the local player field, not from activePlayer.
            updatePlaybackState(playing
                            ? PlaybackStateCompat.STATE_PLAYING
                            : PlaybackStateCompat.STATE_PAUSED,
                    player.getCurrentTime(),
                    player.getPlaybackSpeed());
            if (playing) {
                if (audioFocusHelper == null || !audioFocusHelper.requestFocus()) {
                    Log.i(tag, "Audio focus not granted");
                }
            } else if (playbackState == VdoPlayer.STATE_ENDED && audioFocusHelper != null) {
                // for the end of a media item, abandon focus.
                audioFocusHelper.abandonFocus();
            }
            // Remembered so that switchPlayer can resume with the same autoplay choice.
            wasPlaying = playWhenReady;
        }

        @Override
        public void onProgress(long l) {

        }

        @Override
        public void onSeekTo(long l) {
            Log.i(tag, "onSeekTo: " + l);
        }

        // Logs video bitrates divided by 1000; for example, a bitrate of 2500000 is logged as
        // "2500 kbps". Only TYPE_VIDEO tracks are included in either list.
        @Override
        public void onTracksChanged(Track[] tracks, Track[] selectedTracks) {
            Log.i(tag, "onTracksChanged");
            StringBuilder availableVideoBitrates = new StringBuilder("available video bitrates: ");
            for (Track track : tracks) {
                // type 2: video track
                if (track.type == Track.TYPE_VIDEO) {
                    availableVideoBitrates.append((track.bitrate / 1000)).append(" kbps").append(", ");
                }
            }
            Log.i(tag, availableVideoBitrates.toString());
            StringBuilder selectedVideoBitrates = new StringBuilder("selected video bitrate: ");
            for (Track track : selectedTracks) {
                if (track.type == Track.TYPE_VIDEO) {
                    selectedVideoBitrates.append((track.bitrate / 1000)).append(" kbps");
                }
            }
            Log.i(tag, selectedVideoBitrates.toString());
        }
    };

    /**
     * Requires playerFragment, which is set in onViewCreated, so it must not run before the view
     * exists.
     */
    private void initPlayer() {
        playerFragment.initialize(initListener);
    }

    /**
     * Replaces any earlier listener. The listener is read only when the download sheet opens, so
     * it must be set before the user asks to save.
     */
    public void addOnSavedOfflineListener(OfflineSavedListener listener) {
        sdkInitializer.logCaller();
        this.savedOfflineListener = listener;
    }

    public void addOnSavedOfflineListenerV2(OfflineSavedListenerV2 listener) {
        sdkInitializer.logCaller();
        this.savedOfflineListenerV2 = listener;
    }

    /**
     * With controls off this only logs, and fullscreen is left to the host.
     */
    public void enterFullScreen() {
        if (!showControls) {
            Log.e(VdoPlayerUIFragment.class.getName(),
                    "Please manage fullscreen mode within your custom implementation.");
            return;
        }
        setFullscreen(true);
    }

    public void exitFullScreen() {
        if (!showControls) {
            Log.e(VdoPlayerUIFragment.class.getName(),
                    "Please manage exit fullscreen mode within your custom implementation.");
            return;
        }
        setFullscreen(false);
    }

    /**
     * XML attributes are applied in onInflate, which runs before onCreate, so a "showControls"
     * argument overrides the layout attribute.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sdkInitializer == null)
            sdkInitializer = UsageTracker.getInstance(requireContext());

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("showControls")) {
                setShowControls(bundle.getBoolean("showControls", true));
            }
        }
    }

    /**
     * Connectivity updates arrive only once the view lifecycle is started, by which time
     * onViewCreated has assigned controlView. The Cast icon then follows network availability.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull
                                     LayoutInflater inflater,
                             @Nullable
                                     ViewGroup container,
                             @Nullable
                                     Bundle savedInstanceState) {
        // Starts connectivity livedata observation only if controls are visible
        if (showControls) {
            ConnectivityLiveData connectivityLiveData =
                    new ConnectivityLiveData(
                            new WeakReference<>(requireContext().getApplicationContext()));
            connectivityLiveData.observe(getViewLifecycleOwner(), isAvailable -> {
                // showing CastIcon as per Connection Availability
                controlView.setCastVisibility(isAvailable);
            });
        }
        return inflater.inflate(R.layout.vdo_sample_player, container, false);
    }

    /**
     * Reads handleBackPress, and showControls only when the attribute is present. recycle returns
     * the TypedArray to the system pool, so the array must not be read after it.
     */
    @Override
    public void onInflate(@NonNull
                                  Context context,
                          @NonNull
                                  AttributeSet attrs,
                          @Nullable
                                  Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        TypedArray a = requireActivity().obtainStyledAttributes(attrs, R.styleable.VdoPlayerUIFragment);
        handleBackPress = a.getBoolean(R.styleable.VdoPlayerUIFragment_handleBackPress, true);
        if (a.hasValue(R.styleable.VdoPlayerUIFragment_showControls)) {
            setShowControls(a.getBoolean(R.styleable.VdoPlayerUIFragment_showControls, true));
        }
        a.recycle();
    }

    @Override
    public void onViewCreated(@NonNull
                                      View view,
                              @Nullable
                                      Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.v(tag, "onCreate called");

        // Saved before any fullscreen change so that exiting fullscreen can restore the host's own
        // orientation setting.
        savedOrientation = requireActivity().getRequestedOrientation();

        playerFragment =
                (VdoPlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.online_vdo_player_fragment);
        if (playerFragment != null) {
            // The original params are kept so that setFullscreen and onConfigurationChanged can
            // put them back.
            defaultLayoutParams = playerFragment.getView().getLayoutParams();
        }
        // Root Layout
        rootLayout = view.findViewById(R.id.rlView);
        videoLayout = view.findViewById(R.id.rlVideo);

        // Everything in this block runs only with controls on. Without it the fragment adds no
        // back handling, keep-screen-on flag, Cast UI or audio focus.
        if (showControls) {
            // Restores the credentials written by onSaveInstanceState under the same keys, so the
            // save-offline sheet works after recreation even before the next onLoaded.
            if (savedInstanceState != null) {
                token = savedInstanceState.getString("otp");
                playbackInfo = savedInstanceState.getString("playbackInfo");
                customPlayerId = savedInstanceState.getString("customPlayerId");
            }
            if (PlayerUtils.INSTANCE.isCastReady(requireContext())) {
                castContext = CastContext.getSharedInstance();
            }
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    backPressCallback);
            // Keeps the screen on while the player is shown. Nothing in this class clears the
            // flag.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            requireActivity().getWindow()
                    .getDecorView()
                    .setOnSystemUiVisibilityChangeListener(systemUiListener);

            if (requireActivity() instanceof AppCompatActivity) {
                if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null)
                    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).hide();
            }

            // Handles audio focus for playback
            audioFocusHelper = new AudioFocusHelper(requireContext(), audioFocusListener);

            //Fast forward layout for scrubbing feature
            fastForwardLayout = view.findViewById(R.id.rlfastForward);
            // The scrub overlay and its two seek labels start hidden. ScrubTouchListener, created
            // on initialization success, controls them afterwards.
            fastForwardLayout.setVisibility(View.GONE);
            rightSeekText = view.findViewById(R.id.tvRight);
            rightSeekText.setVisibility(View.GONE);
            leftSeekText = view.findViewById(R.id.tvLeft);
            leftSeekText.setVisibility(View.GONE);
            controlView = view.findViewById(R.id.vdo_player_control_view);
            controlView.findViewById(R.id.vdo_save_offline)
                    .setOnClickListener(saveOfflineClickListener);

            castConnectView = view.findViewById(R.id.player_cast_view);
            castConnectView.setCastVideoPlayerListener(castConnectListener);

            // Shows the Cast panel instead of the controls if a connected session already exists
            // at view creation.
            if (castContext != null) {
                controlView.setCastContext(castContext);
                castConnectView.setCastContext(castContext);
                // either show the castButton or payloadMsg as per cast session availability for first time
                if (castContext.getSessionManager().getCurrentCastSession() != null
                        && castContext.getSessionManager().getCurrentCastSession().isConnected()) {
                    castConnectView.setVisibility(View.VISIBLE);
                    controlView.setVisibility(View.GONE);
                } else {
                    castConnectView.setVisibility(View.GONE);
                    controlView.setVisibility(View.VISIBLE);
                }
            } else {
                castConnectView.setVisibility(View.GONE);
                controlView.setVisibility(View.VISIBLE);
            }
            // make controls invisible initially
            setControlsVisible(false);
            // The view created in landscape marks portraitVideo true, which onConfigurationChanged
            // later uses to pick layout params.
            orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) portraitVideo = true;
            // pass the window's display cutout mode to the control view
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // layoutInDisplayCutoutMode exists from API 28. Any failure while reading or
                // passing it is logged, and the view setup continues.
                try {
                    controlView.setDisplayCutoutMode(requireActivity().getWindow().getAttributes().layoutInDisplayCutoutMode);
                } catch (Exception e) {
                    VdoUtils.logWarning(tag, Log.getStackTraceString(e));
                }
            }
        }
    }


    /**
     * Because savedOffline starts true, a first creation shows the saved icon until
     * refreshSavedState replaces it after onLoaded.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This method is called before onStart().
        // Updating states of download button in onStart() shows a flash of the default state
        if (showControls) {
            if (savedOffline) {
                showSavedState();
            } else
                showSaveOfflineState();
        }
    }

    /**
     * Example: turning to landscape while playing a 9:16 video, an aspect ratio below 1, sets
     * portraitVideo, and the player then fills the layout. Back in portrait, outside fullscreen,
     * the player gets MATCH_PARENT width and WRAP_CONTENT height. With controls on,
     * super.onConfigurationChanged is called here and again at the end of the method.
     */
    @Override
    public void onConfigurationChanged(@NonNull
                                               Configuration newConfig) {
        sdkInitializer.logCaller();
        // The resources orientation is read first for the portrait-video check, then replaced by
        // the new configuration's value.
        orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (player != null && player.getPlayerOptions() != null && player.getPlayerOptions().getAspectRatio() < 1) {
                portraitVideo = true; // to check landscape and portrait videos (true for portrait)
            }
        }
        orientation = newConfig.orientation;
        if (showControls) {
            String orientationName = (orientation == Configuration.ORIENTATION_PORTRAIT)
                    ? "PORTRAIT"
                    : orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? "LANDSCAPE"
                    : "UNKNOWN";
            Log.i(tag, "new orientation " + orientationName);
            // Do not call setFullscreen() here as it does a lot more.
            super.onConfigurationChanged(newConfig);
            // In landscape the player fills the whole layout.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerFragment.requireView().setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT));
                controlView.setFitsSystemWindows(false);
            } else {
                // portraitVideo only changes the outcome when it is true and fullscreen is off.
                // Every other case uses the plain fullscreen-dependent height below.
                if (portraitVideo && !fullscreen) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playerFragment.requireView().setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        playerFragment.requireView().setLayoutParams(defaultLayoutParams);
                    }
                } else {
                    playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            fullscreen ? RelativeLayout.LayoutParams.MATCH_PARENT :
                                    RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
                controlView.setFitsSystemWindows(false);
                controlView.setPadding(0, 0, 0, 0);
            }
            // Re-applies the window flags for the current fullscreen state, since the
            // configuration change does not call setFullscreen.
            updateSystemUi();
        } else { // controls are not shown
            // Without controls only the player's size is adapted: it fills the layout in landscape
            // and wraps its height in portrait.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerFragment.requireView().setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT));
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Listener registration here is paired with removal in onStop, so download and PiP callbacks
     * arrive only while the fragment is started.
     */
    @Override
    public void onStart() {
        sdkInitializer.logCaller();
        Log.d(tag, "onStart called");
        super.onStart();

        if (showControls) {
            VdoDownloadManager.getInstance(requireContext()).addEventListener(downloadListener);
            if (getActivity() != null)
                getActivity().addOnPictureInPictureModeChangedListener(pipModeListener);
        }
    }

    /**
     * A new Cast player is built on every resume while Cast is ready. With a live session the
     * active player becomes the Cast player if that session is usable, otherwise the local player.
     * With no session and params already known, the Cast player only tries to join.
     */
    @Override
    public void onResume() {
        super.onResume();
        playerFragment.onResume();
        if (showControls && PlayerUtils.INSTANCE.isCastReady(requireContext())) {
            castPlayer = new CastVdoPlayer(castContext);
            castPlayer.setSessionAvailabilityListener(this);
            if (castContext.getSessionManager().getCurrentCastSession() != null) {
                switchPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : player);
            } else if (initParams != null) {
                castPlayer.joinSession(initParams);
            }
        }
    }

    /**
     * On API 23 and below, resources are released when paused. Newer releases wait for onStop,
     * because multi-window there can keep a paused activity visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (showControls && Util.SDK_INT <= 23) {
            controlView.releaseScrubPlayer();
            if (castPlayer != null) {
                castPlayer.setSessionAvailabilityListener(null);
                castPlayer.release();
            }
            castPlayer = null;
        }
    }

    /**
     * Undoes onStart's registrations and, with controls on, gives up audio focus and releases the
     * media session. The session is created again by the next onLoaded.
     */
    @Override
    public void onStop() {
        sdkInitializer.logCaller();
        Log.d(tag, "onStop called");
        if (showControls) {
            VdoDownloadManager.getInstance(requireContext()).removeEventListener(downloadListener);
            if (Util.SDK_INT > 23) {
                controlView.releaseScrubPlayer();
                if (castPlayer != null) {
                    castPlayer.setSessionAvailabilityListener(null);
                    castPlayer.release();
                }
                castPlayer = null;
            }
            if (getActivity() != null) {
                getActivity().removeOnPictureInPictureModeChangedListener(pipModeListener);
            }
            // abandon audiofocus
            if (audioFocusHelper != null) audioFocusHelper.abandonFocus();
            if (mediaSession != null) mediaSession.release();
        }
        super.onStop();
    }

    /**
     * Credentials are saved only when both token and playbackInfo are known. The keys match those
     * read back in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.v(tag, "onSaveInstanceState called");
        super.onSaveInstanceState(outState);
        if (showControls && this.token != null && this.playbackInfo != null) {
            outState.putString("otp", this.token);
            outState.putString("playbackInfo", this.playbackInfo);
            outState.putString("customPlayerId", this.customPlayerId);
        }
    }

    /**
     * The PiP events are sent before the showControls check, so they go out even without controls.
     * In PiP the activity window is replaced by a small one, so the player is moved into the
     * full-content container. Landscape with an already visible container returns early and skips
     * the finish check. A lifecycle stuck at CREATED means the fragment is not started, and the
     * activity is then finished.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isPipModeActive) {
        super.onPictureInPictureModeChanged(isPipModeActive);

        sendEvent(isPipModeActive ? "pipEnter" : "pipExit");

        if (!showControls) return;
        if (fullscreenContainer == null) {
            createFullscreenContainer();
        }
        // Move content to fullscreenContainer because the window is not available during pip.
        if (isPipModeActive) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE
                    && fullscreenContainer.getVisibility() == View.VISIBLE) {
                // keep showing already fullscreen content
                return;
            }
            moveToFullscreenContainer();
            wasInPip = true;
        } else {
            restoreAfterPipDelayed();
        }
        // if the fragment is not visible, close the activity
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            getActivity().finish();
        }
    }

    /**
     * Without a Cast player the method returns before sending chromecastStarted. Otherwise
     * playback moves to Cast, local play-when-ready is turned off and the Cast panel replaces the
     * controls.
     */
    @Override
    public void onCastSessionAvailable() {
        if (showControls) {
            if (castPlayer == null) {
                return;
            }
            switchPlayer(castPlayer);
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            castConnectView.setVisibility(View.VISIBLE);
            castConnectView.updateView(true, playbackInfo, castPlayer.getTitle());
            controlView.setVisibility(View.GONE);
        }
        sendEvent("chromecastStarted");
    }

    /**
     * Moves playback back to the local player. switchPlayer carries over the position and the play
     * state of the Cast player.
     */
    @Override
    public void onCastSessionUnavailable() {
        if (showControls) {
            switchPlayer(player);
            castConnectView.updateView(false, playbackInfo, null);
            castConnectView.setVisibility(View.GONE);
            controlView.setVisibility(View.VISIBLE);
        }
        sendEvent("chromecastEnded");
    }

    /**
     * Has no effect.
     *
     * @param enable ignored
     */
    @Deprecated
    public void setPictureInPictureSupport(boolean enable) {
    }

    /**
     * Sent by the control view's PiP button. Entry is attempted only when canEnterPip holds, and
     * any exception from the request is logged rather than thrown.
     */
    private final PipRequestListener pipRequestListener = () -> {
        try {
            if (canEnterPip()) {
                requireActivity().enterPictureInPictureMode(
                        new PictureInPictureParams.Builder().build());
            }
        } catch (Exception e) {
            VdoUtils.logWarning(tag, Log.getStackTraceString(e));
        }
    };

    // Updates the controls when the activity enters or exits pip
    Consumer<PictureInPictureModeChangedInfo> pipModeListener = info -> {
        // Runs for every PiP change of the host activity while the fragment is started. The
        // controller is hidden in both directions, and the layout is put back after the delay in
        // restoreAfterPipDelayed.
        setControlsVisible(info.isInPictureInPictureMode());
        controlView.setPictureInPictureMode(info.isInPictureInPictureMode());
        controlView.hide();
        restoreAfterPipDelayed();
        // Bottom sheets and dialogs cannot be used in the PiP window, so they are all closed on
        // entry.
        if (info.isInPictureInPictureMode()) {
            dismissChildDialogs();
        }
    };

    /**
     * Sets a listener notified when fullscreen is entered or exited.
     */
    public void setFullscreenActionListener(@Nullable FullScreenActionListener fullscreenCallback) {
        // The callback runs at the end of every setFullscreen call with the resulting state,
        // including calls made by the back-press handling.
        this.fullscreenCallback = fullscreenCallback;
    }

    /**
     * Used by the control view's fullscreen button, which goes through the same setFullscreen path
     * and always gets true back.
     */
    private final FullScreenActionListener fullscreenActionListener = enteringFullscreen -> {
        setFullscreen(enteringFullscreen);
        return true;
    };

    @Nullable
    private FullScreenActionListener fullscreenCallback;

    // Handles VdoPlayerControlView's visibility changes
    private final ControlVisibilityListener controllerVisibilityListener =
            new ControlVisibilityListener() {
                // Whenever the controller hides, outside a Flutter host, the window flags are
                // re-applied to match the fullscreen field.
                @Override
                public void onVisibilityChanged(int visibility) {
                    Log.i(tag, "controller visibility " + visibility);
                    if (Boolean.FALSE.equals(PlayerUtils.INSTANCE.isFlutterPlayer()) && visibility != View.VISIBLE) {
                        updateSystemUi();
                    }
                }
            };

    /**
     * Example: visibility 0 has the FULLSCREEN bit clear, meaning the system bars are showing, so
     * the controls are shown as well.
     */
    private final View.OnSystemUiVisibilityChangeListener systemUiListener =
            visibility -> {
                Log.v(tag, "onSystemUiVisibilityChange");
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // system ui visible, make controls visible
                    Log.v(tag, "system ui visible, making controls visible");
                    setControlsVisible(true);
                }
            };

    /**
     * The Cast panel's play button loads the current params onto the Cast receiver, but only with
     * a live session and after a load has happened.
     */
    @NonNull
    CastConnectView.PlayListener castConnectListener =
            new CastConnectView.PlayListener() {
                @Override
                public void onPlayRequested() {
                    if (castPlayer.isCastSessionAvailable() && initParams != null) {
                        castPlayer.load(initParams);
                        castConnectView.updateView(true, initParams.playbackInfo, castPlayer.getTitle());
                    }
                }
            };

    /**
     * Only permanent loss and gain are handled. Transient loss and ducking leave playback
     * unchanged.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            if (player != null) player.setPlayWhenReady(false);
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            if (player != null) player.setPlayWhenReady(true);
                            break;
                    }
                }
            };

    /**
     * Ignored before onViewCreated has found the player fragment.
     */
    public void setResizeMode(int resizeMode) {
        sdkInitializer.logCaller();
        if (playerFragment != null) playerFragment.setResizeMode(resizeMode);
    }

    /**
     * Unlike setResizeMode, this throws instead of doing nothing when the player fragment is not
     * available yet.
     */
    public int getResizeMode() {
        sdkInitializer.logCaller();
        if (playerFragment == null) {
            throw new IllegalStateException("Player is not initialized yet");
        }
        return playerFragment.getResizeMode();
    }

    @Deprecated
    public void setVideoStretchMode(int videoStretchMode) {
        sdkInitializer.logCaller();
        if (playerFragment != null) playerFragment.setVideoStretchMode(videoStretchMode);
    }

    /**
     * Returns 0 when the player fragment is not available.
     */
    @Deprecated
    public int getVideoStretchMode() {
        sdkInitializer.logCaller();
        return playerFragment != null ? playerFragment.getVideoStretchMode() : 0;
    }

    public void setAspectRatio(float aspectRatio) {
        sdkInitializer.logCaller();

        if (playerFragment != null) {
            playerFragment.setAspectRatio(aspectRatio);
        }
    }


    /**
     * Initializes the player of this VdoPlayerUIFragment.
     * Client must call this method before VdoPlayer is available for use.
     *
     * @param listener the {@link PlayerHost.InitializationListener player initialization} listener
     */
    public void initialize(@Nullable PlayerHost.InitializationListener listener) {
        // Must run after onViewCreated, because initPlayer uses playerFragment. A later call
        // replaces the client listener before initializing again.
        sdkInitializer.logCaller();
        initializationListener = listener;
        initPlayer();
    }

    /**
     * Handles a back press: hides the controller on TV or exits fullscreen.
     */
    public void setBackPressCalled() {
        // Same checks as backPressCallback, but it never hands the press to the activity: at most
        // it hides the TV controller or leaves fullscreen.
        if (isTvMode() && controlView.controllerVisible()) {
            controlView.hide();
        } else {
            if (!isTvMode() && fullscreen) {
                // hide fullscreen if showing
                if (fullscreenContainer == null || fullscreenContainer.getVisibility() == View.VISIBLE) {
                    setFullscreen(false);
                    controlView.setFullscreenState(false);
                }
            }
        }
    }

    /**
     * Leaves fullscreen only when the last recorded orientation is landscape, whatever the
     * fullscreen field holds.
     */
    @Deprecated
    public void onBackPressed() {
        sdkInitializer.logCaller();
        if (showControls) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullscreen(false);
                controlView.setFullscreenState(false);
            }
        }
    }


    // Handles UI changes for both fullscreen and pip
    private void setFullscreen(boolean fullscreen) {
        Log.v(tag, (fullscreen
                ? "enter"
                : "exit")
                + " fullscreen");

        // Example: entering fullscreen twice sends fullScreenEnter only once, because
        // lastFullscreenAction already holds it.
        String lastAction = fullscreen ? "fullScreenEnter" : "fullScreenExit";
        if (!lastAction.equals(lastFullscreenAction)) {
            sendEvent(lastAction);
            lastFullscreenAction = lastAction;
        }

        if (fullscreenContainer == null) {
            createFullscreenContainer();
        }
        if (fullscreen) {
            // The orientation lock is skipped when PlayerUtils reports the call came from
            // onConfigurationChanged. Otherwise the video aspect ratio picks it: 0.5625 gives
            // sensor portrait and 1.78 gives sensor landscape. This path requires an initialized
            // player, since it reads its options.
            if (!PlayerUtils.INSTANCE.isCalledFrom("onConfigurationChanged")) {
                if (player.getPlayerOptions().getAspectRatio() < 1f)
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                else if (player.getPlayerOptions().getAspectRatio() >= 1f)
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // The field is set before moveToFullscreenContainer and updateSystemUi, which rely on
            // it.
            this.fullscreen = true;
            moveToFullscreenContainer();
        } else {
            requireActivity().setRequestedOrientation(savedOrientation);
            // After restoring the saved orientation, the player fills the layout in landscape,
            // wraps its height in portrait, and otherwise gets its original params back.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                playerFragment.requireView().setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                playerFragment.requireView().setLayoutParams(defaultLayoutParams);
            }
            this.fullscreen = false;
            moveOutOfFullscreenContainer();
        }
        // Both the control view and the player view stop fitting system windows, so no inset
        // padding shows around the video.
        if (controlView != null) {
            controlView.setFitsSystemWindows(false);
            // to hide the white space
            playerFragment.getView().setFitsSystemWindows(false);
        }
        updateSystemUi();

        if (fullscreenCallback != null) {
            fullscreenCallback.onFullscreenAction(this.fullscreen);
        }
    }

    /**
     * This can run from onInflate before onCreate, so it fetches the tracker itself if it is
     * missing.
     */
    private void setShowControls(boolean showControls) {
        if (sdkInitializer == null)
            sdkInitializer = UsageTracker.getInstance(requireContext());

        sdkInitializer.logCaller();

        this.showControls = showControls;
    }

    /**
     * Updates visibility of player's control views with {@code visible} as provided.
     */
    private void setControlsVisible(boolean visible) {
        Log.v(tag, (visible
                ? "show"
                : "hide")
                + " controls");
        // Requires controlView, which exists only with controls on. Every caller in this class is
        // reached only on that path.
        if (visible) {
            controlView.show();
        } else {
            controlView.hide();
        }
    }

    /**
     * Updates save offline state to corresponding resources.
     */
    private void showSaveOfflineState() {
        // Shows the save icon, turns the button's click handling back on and shows the Cast
        // button. savedOffline becomes false, so the query callback in refreshSavedState may act.
        savedOffline = false;
        ImageButton saveOfflineBtn = controlView.findViewById(R.id.vdo_save_offline);
        saveOfflineBtn.setImageResource(R.drawable.ic_outline_save_offline_24);
        saveOfflineBtn.setOnClickListener(saveOfflineClickListener);
        controlView.setSavedOffline(false);
        controlView.setCastVisibility(true);
    }

    /**
     * The click listener is removed, so tapping the saved icon does nothing. Media saved offline
     * also hides the Cast button.
     */
    private void showSavedState() {
        savedOffline = true;
        ImageButton saveOfflineBtn = controlView.findViewById(R.id.vdo_save_offline);
        saveOfflineBtn.setImageResource(R.drawable.ic_outline_cloud_done_24);
        saveOfflineBtn.setOnClickListener(null);
        controlView.setSavedOffline(true);
        // Cast is hidden for media saved offline.
        controlView.setCastVisibility(false);
    }

    /**
     * The class-name tag lets dismissChildDialogs find this sheet again when PiP starts.
     */
    private void showDownloadOptions(String token, String playbackInfo, String customPlayerId) {
        new DownloadOptionsSheetFragment(token, playbackInfo, customPlayerId, optionsListener, savedOfflineListenerV2, savedOfflineListener
        ).show(
                getChildFragmentManager(),
                DownloadOptionsSheetFragment.class.getName());
    }

    /**
     * Two asynchronous lookups share one media-id filter: saved items first, then download
     * records. Missing playbackInfo or token shows the saved, inactive state, because saving needs
     * both. Example: playbackInfo null and token set gives showSavedState. If the media id cannot
     * be found, neither lookup runs.
     */
    private void refreshSavedState(@NonNull final VdoInitParams initParams) {
        // A detached fragment has no context, and requireContext would throw.
        if (getContext() == null) return;
        final VdoDownloadManager downloadManager = VdoDownloadManager.getInstance(requireContext());
        String mediaId = null;
        try {
            mediaId = playbackInfo != null
                    ? VdoUtils.decodeVideoId(playbackInfo)
                    : initParams.mediaId;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            VdoUtils.logWarning(tag, Log.getStackTraceString(e));
        } catch (JSONException e) {
            VdoUtils.logWarning(tag, Log.getStackTraceString(e));
        }
        if (mediaId == null) return;

        VdoDownloadManager.Query mediaIdQuery = new VdoDownloadManager.Query();
        mediaIdQuery.setFilterByMediaId(mediaId);
        downloadManager.getSavedMediaItems(mediaIdQuery, items -> {
            // initial download state
            if (!items.isEmpty()) {
                showSavedState();
            } else {
                if (initParams.playbackInfo != null && initParams.token != null) {
                    // Save Offline needs playbackInfo and token
                    showSaveOfflineState();
                } else {
                    showSavedState();
                }
            }
        });

        // Skips when savedOffline is already true as it runs. Otherwise a matching download record
        // also counts as saved.
        downloadManager.query(mediaIdQuery, items -> {
            // skip if the saved state is already shown
            if (savedOffline) return;
            // download state
            if (!items.isEmpty()) {
                showSavedState();
            } else {
                if (initParams.playbackInfo != null && initParams.token != null) {
                    // Save Offline needs playbackInfo and token
                    showSaveOfflineState();
                } else {
                    showSavedState();
                }
            }
        });
    }

    /**
     * Example: at 30000 ms with seconds = -10, the seek bar shows 20000 and the player seeks to
     * 20000. The loader stays locked until the scrub listener's onScrubEnd unlocks it.
     */
    void seekBy(int seconds) {
        sdkInitializer.logCaller();
        if (player != null) {
            controlView.lockLoader(true);
            controlView.setSeekbarProgress((int) (player.getCurrentTime() + seconds * 1000));
            player.seekTo(player.getCurrentTime() + seconds * 1000L);
        }
    }

    /**
     * Rebuilt on every onLoaded while controls are on, and registered as the activity's media
     * controller. Its callback drives the local player. States 1 and 4 are treated as not playing.
     * The first state set here carries the play and pause actions, which updatePlaybackState needs
     * because it reuses them.
     */
    private void initMediaSession() {
        // Create a MediaSessionCompat
        this.mediaSession = new MediaSessionCompat(requireActivity(), tag);
        // Enable callbacks from MediaButtons and Transport Controls
        mediaSession.setActive(true);

        // Sets the media controller of the host activity
        MediaControllerCompat.setMediaController(requireActivity(), mediaSession.getController());

        // Empty metadata for the session
        MediaMetadataCompat mediaMetadata = new MediaMetadataCompat.Builder().build();

        // Implement the MediaSessionCompat Callback
        mediaSession.setMetadata(mediaMetadata);
        mediaSession.setCallback(new MediaControllerCallback(player));

        // playing only if not idle (1) or ended (4) and playWhenReady is set
        int pbState = player != null && player.getPlaybackState() != 1
                && player.getPlaybackState() != 4
                && player.getPlayWhenReady() ?
                PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        if (player != null)
            applyPlaybackState(
                    pbState,
                    MEDIA_ACTIONS_PLAY_PAUSE,
                    player.getCurrentTime(),
                    player.getPlaybackSpeed());
    }

    /**
     * Nothing happens until a session with an existing playback state is present. The action flags
     * already in the session are kept, and only the state, position and speed change.
     */
    private void updatePlaybackState(int pbState, long position, float playbackSpeed) {
        if (mediaSession != null && mediaSession.getController() != null && mediaSession.getController().getPlaybackState() != null) {
            applyPlaybackState(
                    pbState,
                    mediaSession.getController().getPlaybackState().getActions(),
                    position,
                    playbackSpeed);
        }
    }

    /**
     * Builds a complete new PlaybackStateCompat each time, so every call must supply the actions
     * again.
     */
    private void applyPlaybackState(int pbState, long pbActions, long position, float playbackSpeed) {
        if (mediaSession == null) return;
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(pbActions)
                .setState(pbState, position, playbackSpeed);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Built lazily on the first fullscreen or PiP change: black, centered, vertical and hidden. It
     * is not attached to any parent until moveToFullscreenContainer adds it to the content root.
     */
    private void createFullscreenContainer() {
        fullscreenContainer = new LinearLayout(getActivity());
        fullscreenContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        fullscreenContainer.setGravity(Gravity.CENTER);
        fullscreenContainer.setBackgroundColor(Color.BLACK);
        fullscreenContainer.setOrientation(LinearLayout.VERTICAL);
        fullscreenContainer.setVisibility(View.GONE);
    }

    /**
     * Static, so it keeps only the player it was given and no fragment reference. Play and pause
     * map to play-when-ready; next and previous only call the base class.
     */
    private static class MediaControllerCallback extends MediaSessionCompat.Callback {

        @NonNull
        private final VdoPlayer player;

        public MediaControllerCallback(@NonNull VdoPlayer player) {
            this.player = player;
        }

        @Override
        public void onPlay() {
            super.onPlay();
            player.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            super.onPause();
            player.setPlayWhenReady(false);
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
        }
    }

    /**
     * The cancel action opens the media list sheet with the current media id. Option selections
     * open an options sheet whose choices return through menuActionListener.
     */
    MenuListener menuListener = new MenuListener() {
        @Override
        public void onCancel() {
            String currentMediaId = player.getCurrentMedia().mediaId;
            Bundle bundle = new Bundle();
            bundle.putString("current_playing_media_id", currentMediaId);
            BottomSheetDialogFragment mediaSheetFragment = new MediaSheetFragment();
            mediaSheetFragment.setArguments(bundle);
            mediaSheetFragment.show(getChildFragmentManager(), MediaSheetFragment.class.getName());
        }

        @Override
        public void onOptionsSelected(int menuItem, String title, List<?> options) {
            OptionsSheetFragment sheetFragment =
                    OptionsSheetFragment.FACTORY.newInstance(menuItem, title, new ArrayList<>(options));
            sheetFragment.setActionCallback(menuActionListener);
            sheetFragment.show(getChildFragmentManager(), OptionsSheetFragment.class.getName());
        }
    };

    // Action ids: 1 speed, 3 track, 2 chapter, 4 overflow menu
    SheetActionListener menuActionListener = new SheetActionListener() {
        @Override
        public void onItemSelected(Object object, int i, Integer integer) {

            // The integer chooses the action: 1 speed, 2 chapter, 3 track, 4 overflow. Nothing
            // happens before a player exists, or when the object's type does not match the action.
            if (player != null) {
                if (1 == integer) {
                    float value = controlView.getSpeed(i);
                    player.setPlaybackSpeed(value);
                } else if (3 == integer && object instanceof TrackMenuItem) {
                    Track track = ((TrackMenuItem) object).getTrack();
                    player.setSelectedTracks(new Track[]{track});

                    // type 3: text track
                    if (track != null && track.type == Track.TYPE_CAPTIONS) {
                        controlView.updateCaptionSearchBtnVisibility();
                    }
                } else if (2 == integer && object instanceof Chapter) {
                    Chapter chapter = (Chapter) object;
                    // Chapter start times are parsed as whole seconds, so "90" seeks to 90000 ms.
                    // A non-integer string throws NumberFormatException out of this callback.
                    player.seekTo(Integer.parseInt(chapter.getStartTime()) * 1000L);
                } else if (4 == integer && object instanceof String) {
                    String selection = object.toString();

                    // Each test asks whether the literal contains the selection, so a shorter
                    // selection can match. The first match wins: for example, "caption" matches
                    // the captions branch before captionSearch is checked.
                    if ("captions".contains(selection)) {
                        controlView.openCaptionMenu();
                    } else if ("aboutPlayer".contains(selection)) {
                        dialog = PlayerUtils.INSTANCE.showAboutDialog(requireContext());
                    } else if ("speed".contains(selection)) {
                        controlView.openSpeedControl();
                    } else if ("quality".contains(selection)) {
                        controlView.openVideoMenu();
                    } else if ("chapters".contains(selection)) {
                        controlView.openChapterMenu();
                    } else if ("clearOfflineVideos".contains(selection)) {
                        controlView.openClearStorageBottomSheetFragment();
                    } else if ("feedback".contains(selection)) {
                        dialog = PlayerUtils.INSTANCE.showFeedbackDialog(requireContext(), token, playbackInfo);
                    } else if ("captionSearch".contains(selection)) {
                        controlView.openSubtitleSearchDialog();
                    } else if ("saveOffline".contains(selection)) {
                        showDownloadOptions(token, playbackInfo, customPlayerId);
                    }
                }
            }
        }
    };

    // Extra listener added to the player on initialization when set
    VdoPlayer.PlaybackEventListener playbackEventListener;

    /**
     * Sends a player event through the current playback session
     */
    private void sendEvent(String event) {
        // Events are dropped silently until onLoaded publishes a session. For example, a PiP
        // change before the first load sends nothing.
        if (sessionLiveData.getValue() != null)
            sessionLiveData.getValue().sendEvent(event, "");
    }

    /**
     * Plays playback info params on the active player
     *
     * @param newPlayer currently Cast Vdo Player or Local Vdo player
     */
    private void joinOrLoadPlayer(VdoPlayer newPlayer) {
        // If the Cast player is already playing, it joins the session whichever player was
        // requested. A Cast target joins first and loads only if joining fails. The local player
        // has its fragment restored before loading.
        if (castPlayer != null && castPlayer.isVideoPlaying()) {
            if (initParams != null) castPlayer.joinSession(initParams);
        } else if (newPlayer != null && initParams != null) {
            if (newPlayer == castPlayer) {
                // load on the cast player if joining the session fails
                if (!castPlayer.joinSession(initParams)) castPlayer.load(initParams);
            } else { // local player
                playerFragment.restore();
                newPlayer.load(initParams);
            }
        }
    }


    /**
     * Example: the local player is at 125000 ms with play-when-ready on, and a Cast session
     * starts. The params are rebuilt with a resume time of 125000 and autoplay true, the local
     * player stops and the Cast player joins or loads. A position of 0 falls back to the value
     * stored by ErrorReporter for the media id; if that fails, it stays 0.
     */
    private void switchPlayer(VdoPlayer newPlayer) {
        if (activePlayer == newPlayer || initParams == null) {
            return;
        }
        long resumeTime = 0L;
        if (activePlayer != null) {
            wasPlaying = activePlayer.getPlayWhenReady();
            resumeTime = activePlayer.getCurrentTime();
            try {
                if (resumeTime == 0L)
                    resumeTime = Integer.parseInt((String) ErrorReporter.getInstance(getContext()).getStoredInfo(initParams.mediaId).first);
            } catch (Exception ignored) {
            }
            initParams = initParams
                    .getBuilder()
                    .setResumeTime((int) resumeTime) // get current time
                    .setAutoplay(wasPlaying) // get playWhenReady
                    .build();
        }

        // stop other player
        if (newPlayer == null) {
            // A null target just stops whatever was active, and joinOrLoadPlayer then loads
            // nothing unless Cast is already playing.
            if (activePlayer != null) activePlayer.stop();
        } else {
            if (newPlayer == castPlayer) {
                if (player != null) player.stop();
            } else {
                if (castPlayer != null) castPlayer.stop();
            }
        }
        // The active player is updated before joining or loading, so callbacks from the new player
        // already see it as active.
        activePlayer = newPlayer;
        joinOrLoadPlayer(newPlayer);
    }

    private void startDownload(@NonNull DownloadOptions options,
                               int[] selectedIndexes,
                               boolean isEnqueue) {
        DownloadSelections downloadSelections = new DownloadSelections(options, selectedIndexes);
        DownloadRequest downloadRequest = new DownloadRequest.Builder(downloadSelections).build();
        VdoDownloadManager downloadManager = VdoDownloadManager.getInstance(requireContext());
        try {
            if (isEnqueue) {
                downloadManager.enqueueV2(downloadRequest);
            } else {
                downloadManager.saveOffline(downloadRequest);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            String msg = "enqueue failed: " + e.getMessage();
            Log.e(tag, msg);
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds each bottom sheet by the class-name tag it was shown with, then closes the control
     * view's own dialogs and any stored about or feedback dialog.
     */
    private void dismissChildDialogs() {
        final Fragment optionsFragment =
                getChildFragmentManager().findFragmentByTag(OptionsSheetFragment.class.getName());
        if (optionsFragment != null) {
            ((OptionsSheetFragment) optionsFragment).dismiss();
        }
        final Fragment mediaFragment =
                getChildFragmentManager().findFragmentByTag(MediaSheetFragment.class.getName());
        if (mediaFragment != null) {
            ((MediaSheetFragment) mediaFragment).dismiss();
        }
        final Fragment downloadOptionsFragment =
                getChildFragmentManager()
                        .findFragmentByTag(DownloadOptionsSheetFragment.class.getName());
        if (downloadOptionsFragment != null) {
            ((DownloadOptionsSheetFragment) downloadOptionsFragment).dismiss();
        }
        if (controlView != null) {
            controlView.closeAllDialogs();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
