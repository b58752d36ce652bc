/*
 * Exposes the player interface to applications by forwarding each call to the format-specific
 * player of the current Session, or returning fixed defaults when there is none. A lifecycle state
 * (CREATED, UNPACKED, PACKED, RELEASED) controls which calls take effect: load starts a Session
 * whose SpecPreparer reports back through onSpecReady or onSpecError, and only a ready spec in the
 * UNPACKED state builds the DashPlayer or HlsPlayer on the container view. pack drops the
 * container and session, and unpack with a saved PlaybackState starts a session again. Listeners,
 * playWhenReady and the auto-resume callback are kept here so that each newly built player
 * receives them.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.text.TextOutput;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.usage.UsageTracker;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player component exposed to applications, implements {@link com.ralronia.aegis.player.VdoPlayer} interface.
 * Handles transitions (UNPACKED, PACKED, RELEASED) and sessions (loading, canceling, etc.).
 */
public class PlayerDelegate implements VdoPlayer, SpecPreparer.SpecListener {
    /**
     * Lifecycle states; transition permits CREATED to go anywhere, UNPACKED and PACKED to go
     * anywhere except CREATED, and RELEASED only to RELEASED.
     */
    private enum DelegateState {
        CREATED, UNPACKED, PACKED, RELEASED
    }

    private final Context context;
    private PlaybackContainer container;
    private final TextOutput textOutput;
    private final PlayerApi.VideoSizeListener dataSourceFactory;
    private final PlayerApi.CueListener drmFactory;
    private final UsageTracker threadChecker;
    /**
     * Leaves CREATED inside the constructor, so after construction it is UNPACKED, PACKED or
     * RELEASED.
     */
    private DelegateState state = DelegateState.CREATED;
    /**
     * Current session, or null before the first load, after stop, pack or release; at most one
     * exists at a time because startSession releases the previous one.
     */
    private Session session;

    /**
     * Copy-on-write so the loops in posted runnables can iterate while listeners are added or
     * removed; duplicates are stored once.
     */
    private final CopyOnWriteArraySet<VdoPlayer.PlaybackEventListener> eventListeners;

    private final Handler mainHandler;
    /**
     * Tracks whether a caption-visible event was already logged, so repeated caption selections
     * log it only once until captions are disabled.
     */
    private boolean captionVisible = false;
    private PlaybackSession analytics;
    private AutoResumeCallback autoResumeCallback;
    /**
     * Remembered value returned by getPlayWhenReady while no player exists.
     */
    private boolean playWhenReady;
    /**
     * Caption language from the last caption selection, "none" when captions were disabled; saved
     * into snapshots.
     */
    private String language = null;

    /**
     * Separate from mainHandler so that load and seekTo can cancel only the waiting-message timer.
     */
    private final Handler timeoutHandler;
    /**
     * Receives the analytics of each ready spec; setValue in onSpecReady requires that callback to
     * run on the main thread.
     */
    private MutableLiveData<PlaybackSession> trackLiveData =new MutableLiveData<>();

    /**
     * Message view created by the timer; null until the timer fires.
     */
    private TextView waitingView;

    /**
     * Both handlers are created before the transition below, and that transition passes a null
     * saved state, so no session starts here; it only stores the container.
     */
    public PlayerDelegate(Context context, PlaybackContainer container, TextOutput textOutput,
                          PlayerApi.VideoSizeListener dataSourceFactory, PlayerApi.CueListener drmFactory,
                          PlaybackSession analytics) {
        this.context = context;
        this.analytics = analytics;
        this.textOutput = textOutput;
        this.dataSourceFactory = dataSourceFactory;
        this.drmFactory = drmFactory;

        threadChecker = UsageTracker.getInstance(context);
        eventListeners = new CopyOnWriteArraySet<>();
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutHandler = new Handler(Looper.getMainLooper());
        transition(DelegateState.UNPACKED, Pair.create(container, (PlaybackState) null));
        autoResumeCallback = null;

        // Unless load or seekTo cancels it first, the timer puts a centred white waiting message
        // on the container after 5000 ms.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                //  Showing a waiting message if nothing was loaded within 5000ms
                PlayerDelegate.this.waitingView = new TextView(container.getContext());
                PlayerDelegate.this.waitingView.setText(R.string.waiting_for_video);
                PlayerDelegate.this.waitingView.setTextColor(Color.WHITE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                // Uses the container given to the constructor, not the field, so the message
                // appears there even if pack later cleared the field.
                container.addView(PlayerDelegate.this.waitingView, params);

            }
        }, 5000); // 5000ms delay

    }

    /**
     * Stored for players built later by attachListeners and also added to the live player at once.
     */
    @Override
    public void addPlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        threadChecker.logCaller();

        if (listener != null) {
            eventListeners.add(listener);
            if (session != null && session.player != null) {
                session.player.addPlaybackEventListener(listener);
            }
        }
    }

    /**
     * Captures enough to rebuild playback through unpack: the init params, position, caption
     * language, speed and playWhenReady.
     */
    public PlaybackState snapshotState() {
        threadChecker.logCaller();

        long timeAtSnapshot = 0;
        Track[] tracksAtSnapShot = null;

        if (session != null && session.player != null) {
            timeAtSnapshot = session.player.getCurrentTime();
            // Adaptive streams save no track choice (null), so the resumed player picks tracks
            // again; non-adaptive ones keep the selected tracks.
            tracksAtSnapShot = session.player.isAdaptive() ? null : session.player.getSelectedTracks();
        }

        // Returns null with no session, while a session whose player is still loading yields a
        // state with time 0 and no tracks.
        return session == null ? null :
                new PlaybackState(session.initParams, timeAtSnapshot, language,
                        tracksAtSnapShot, getPlaybackSpeed(), getPlayWhenReady());
    }

    public boolean isBuffering() {
        return getPlaybackState() == VdoPlayer.STATE_BUFFERING;
    }

    public boolean isPlaying() {
        return getPlaybackState() == VdoPlayer.STATE_READY && getPlayWhenReady();
    }

    public boolean isPacked() {
        return state == DelegateState.PACKED;
    }

    public boolean isReleased() {
        return state == DelegateState.RELEASED;
    }

    /**
     * Releases the session and clears the container; unpack with the returned snapshot can later
     * restart it.
     */
    public void pack() {
        threadChecker.logCaller();

        transition(DelegateState.PACKED, (Pair<PlaybackContainer, PlaybackState>) null);
    }

    // irrespective of state
    @Override
    public Track[] getAvailableTracks() {
        threadChecker.logCaller();

        return session == null ? new Track[0] :
                session.player == null ? new Track[0] : session.player.getAvailableTracks();
    }

    @Override
    public long getBufferedTime() {
        threadChecker.logCaller();

        return (session == null || session.player == null) ?
                0L : session.player.getBufferedTime();
    }

    @Override
    public MediaInfo getCurrentMedia() {
        threadChecker.logCaller();

        return session == null || session.player == null ?
                null : session.player.getCurrentMedia();
    }

    @Override
    public long getCurrentTime() {
        threadChecker.logCaller();

        return (session == null || session.player == null) ?
                0L : session.player.getCurrentTime();
    }

    @Override
    public long getDuration() {
        threadChecker.logCaller();

        return (session == null || session.player == null) ?
                0 : session.player.getDuration();
    }

    /**
     * Get the current playWhenReady state.
     *
     * @return the {@code playWhenReady} state of the current player, or the last value set on this
     * delegate if no player has been set up yet.
     */
    @Override
    public boolean getPlayWhenReady() {
        threadChecker.logCaller();

        // Falls back to the stored field while the spec is still loading, so a value set before
        // the player exists is still reported.
        return session == null ? playWhenReady : session.player == null ? playWhenReady : session.player.getPlayWhenReady();
    }

    @Override
    public Object getPlaybackProperty(String key) {
        threadChecker.logCaller();

        return session == null || session.player == null ?
                null : session.player.getPlaybackProperty(key);
    }

    @Override
    public float getPlaybackSpeed() {
        threadChecker.logCaller();

        return session == null || session.player == null ? 1f : session.player.getPlaybackSpeed();
    }

    @Override
    public int getPlaybackState() {
        threadChecker.logCaller();

        // Returns the fixed value 1 whenever no player exists.
        return session == null || session.player == null ?
                1 : session.player.getPlaybackState();
    }

    @Override
    public PlayerOption getPlayerOptions() {
        threadChecker.logCaller();

        return session == null ? new PlayerOption() :
                session.player == null ? new PlayerOption() : session.player.getPlayerOptions();
    }

    @Override
    public Track[] getSelectedTracks() {
        threadChecker.logCaller();

        return session == null ? new Track[0] :
                session.player == null ? new Track[0] : session.player.getSelectedTracks();
    }

    @Override
    public boolean isAdaptive() {
        threadChecker.logCaller();

        return session != null && session.player != null && session.player.isAdaptive();
    }

    @Override
    public boolean isSpeedControlSupported() {
        threadChecker.logCaller();

        return session != null && session.player != null && session.player.isSpeedControlSupported();
    }

    @Override
    public void load(VdoInitParams initParams) {
        threadChecker.logCaller();

        // Any load cancels the pending waiting message and removes one already shown.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (waitingView!= null) {
            waitingView.setVisibility(View.GONE);
            if (waitingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) waitingView.getParent()).removeView(waitingView);
            }
        }

        // Only UNPACKED starts a session; PACKED and RELEASED just log a warning.
        switch (state) {
            case UNPACKED:
                startSession(new Session(initParams, null, context, this));
                break;
            case PACKED:
                VdoUtils.logWarning("PDelegate", "Cannot load, player not ready");
                break;
            case RELEASED:
                VdoUtils.logWarning("PDelegate", "released, cannot load");
                break;
            // Reached only for CREATED, which the constructor already leaves.
            default:
                VdoUtils.logWarning("PDelegate", "Error loading");
        }
    }

    // allowed:
    // UNPACKED, PACKED, RELEASED: release player
    @Override
    public void release() {
        // Allowed from every state, and repeating it is harmless because the session is already
        // null.
        transition(DelegateState.RELEASED, (Pair<PlaybackContainer, PlaybackState>) null);
    }

    @Override
    public void removePlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        threadChecker.logCaller();

        if (listener != null) {
            eventListeners.remove(listener);
            if (session != null && session.player != null) {
                session.player.removePlaybackEventListener(listener);
            }
        }
    }

    /**
     * With a player, delegates to it; with a session still loading or failed, reloads from the
     * same init params, which replaces that session with a fresh one; with no session it does
     * nothing.
     */
    @Override
    public void retry() {
        threadChecker.logCaller();

        if (session != null && session.player != null) {
            session.player.retry();
        } else {
            if (session != null) {
                load(session.initParams);
            }
        }
    }

    @Override
    public void searchInSelectedSubtitle(String podQuery, SubtitleSearchListener listener) {
        threadChecker.logCaller();

        if (session != null) {
            VdoPlayer player = session.player;
            if (player != null) {
                player.searchInSelectedSubtitle(podQuery, listener);
            }
        }
    }

    @Override
    public void seekTo(long position) {
        threadChecker.logCaller();

        if(session!=null && session.player!=null){
            session.player.seekTo(position);
        }


        // Like load, a seek cancels the waiting-message timer and removes the message.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (waitingView!= null) {
            waitingView.setVisibility(View.GONE);
            if (waitingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) waitingView.getParent()).removeView(waitingView);
            }
        }


    }

    @Override
    public void setAutoResumeCallback(AutoResumeCallback callback) {
        threadChecker.logCaller();

        autoResumeCallback = callback;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        threadChecker.logCaller();

        this.playWhenReady = playWhenReady;
        if (session != null && session.player != null) {
            session.player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        threadChecker.logCaller();

        if (session != null && session.player != null) {
            session.player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void setSelectedTracks(Track[] track) {
        threadChecker.logCaller();

        // A null or empty array is ignored entirely and not forwarded to the player.
        if (track == null || track.length == 0) return;

        // Only the first caption track in the array sets the language and logs visibility, because
        // of the break.
        for (Track t : track) {
            // type 3 is the caption track type
            if (t.type == Track.TYPE_CAPTIONS) {
                // Example: selecting DISABLE_CAPTIONS stores "none", while an English caption
                // track stores its own language code.
                language = (t == Track.DISABLE_CAPTIONS) ? "none" : t.language;

                // handleSession clears analytics when a session starts, so these events are logged
                // only if setAnalytics has supplied one since.
                if (analytics != null) {

                    if (t == Track.DISABLE_CAPTIONS) {
                        analytics.logEvent("captionVisibilityFalse", "");
                        captionVisible = false;
                    } else if (!captionVisible) {
                        analytics.logEvent("captionVisibilityTrue", "");
                        captionVisible = true;
                    }
                }

                break;
            }
        }


        // The track choice is applied after the caption bookkeeping and only when a player exists.
        if (session != null && session.player != null) {
            session.player.setSelectedTracks(track);
        }
    }

    /**
     * Releases the session but keeps the state, so getters return defaults and a later load works
     * while UNPACKED.
     */
    @Override
    public void stop() {
        if (session != null) session.release();
        session = null;
    }

    /**
     * Handle the new session as is permitted by current state.
     *
     * @param session the session to handle and start
     */
    private void handleSession(Session session) {
        // A session started outside UNPACKED is kept as current but its loader is never started.
        if (state != DelegateState.UNPACKED) {
            VdoUtils.logWarning("PDelegate", "abort handle");
            return;
        }

        if (analytics != null) {
            analytics.finish();
        }
        // The previous analytics is finished once and dropped; setAnalytics may supply a new one.
        analytics = null;

        // Listeners hear onLoading on the main thread before or around the loader start, not
        // synchronously.
        mainHandler.post(() -> {
            for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
                listener.onLoading(session.initParams);
            }
        });

        // The loader calls back onSpecReady or onSpecError, which accept the result only while
        // this session is still current.
        session.loader.start(context, session);

    }

    /**
     * Stores the new container and, if a saved state is given, starts a session with its init
     * params and that state.
     */
    public void unpack(PlaybackContainer container, PlaybackState state) {
        threadChecker.logCaller();

        transition(DelegateState.UNPACKED, Pair.create(container, state));
    }

    public MutableLiveData<PlaybackSession> getTrackLiveData() {
        return trackLiveData;
    }

    // allowed:
    // UNPACKED: update session
    // PACKED: abort load (noop)
    // RELEASED: abort load (noop)
    @Override
    public void onSpecReady(Object loader, PlayerApi.PlaybackRequest request, StreamType streamType,
                            PlaybackSession analytics) {
        threadChecker.logCaller();

        VdoUtils.logDebug("PDelegate", "prepared");
        switch (state) {
            case PACKED:
            case RELEASED:
                // noop
                break;
            case UNPACKED:
                // The identity check drops results for a session replaced by a newer load or
                // released by stop or pack.
                if (session != null && session == loader) {
                    session.sink = request;
                    session.streamType = streamType;
                    session.analytics = analytics;
                    // Published before the player is built, so observers see the spec analytics
                    // even if player setup fails.
                    trackLiveData.setValue(analytics);
                    setupSession(session);
                }
                break;
        }
    }

    // allowed:
    // UNPACKED: update session (notify error)
    // PACKED: abort load (noop)
    // RELEASED: abort load (noop)
    @Override
    public void onSpecError(Object loader, ErrorDescription description) {
        threadChecker.logCaller();

        VdoUtils.logWarning("PDelegate", "not prepared " + description.toString());
        switch (state) {
            case PACKED:
            case RELEASED:
                // noop
                break;
            case UNPACKED:
                if (session != null && session == loader) {
                    mainHandler.post(() -> {
                        // Re-checked because stop or pack may run between posting and running;
                        // pack also removes such pending posts.
                        if (session == null) return;
                        for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
                            listener.onLoadError(session.initParams, description);
                        }
                    });
                }
                break;
        }

    }

    /**
     * Checks the media library first; on failure listeners get error 1203 with the exception
     * message and no session is created.
     */
    private void startSession(Session session) {
        try {
            VdoUtils.checkMedia3Version();
        } catch (RuntimeException e) {
            String msg = e.getMessage();
            Log.e("VdoPlayer", msg != null ? msg : "ExoPlayer not found");
            String errorMessage = msg != null ? msg : ErrorMessages.getMessage(1203);
            final ErrorDescription des = new ErrorDescription(1203, errorMessage, -1);
            mainHandler.post(() -> {
                for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
                    listener.onLoadError(session.initParams, des);
                }
            });
            return;
        }
        // After release nothing is started; the passed session is dropped without starting its
        // loader.
        if (state == DelegateState.RELEASED) {
            VdoUtils.logWarning("PDelegate", "released, cannot load");
            return;
        }
        // The old session is released before replacement so its loader and player stop and their
        // late results are ignored.
        if (this.session != null) {
            this.session.release();
        }
        this.session = session;
        // player is set up later, once the loader reports the spec as ready
        handleSession(session);
    }

    /**
     * Throws IllegalStateException for a disallowed move; example: RELEASED to UNPACKED fails,
     * RELEASED to RELEASED succeeds and runs enterState again.
     */
    private void transition(DelegateState to, Pair<PlaybackContainer, PlaybackState> extras) {
        final String msg = state + " -> " + to;
        switch (state) {
            case CREATED:
                break;
            case UNPACKED:
            case PACKED:
                if (to == DelegateState.CREATED) {
                    throw new IllegalStateException("Transition not allowed: " + msg);
                }
                break;
            case RELEASED:
                if (to != DelegateState.RELEASED) {
                    throw new IllegalStateException("Transition not allowed: " + msg);
                }
                break;
        }
        state = to;
        VdoUtils.logDebug("PDelegate", "Transition " + msg);
        // The state is updated before enterState, so a session started while entering UNPACKED
        // passes the UNPACKED checks.
        enterState(extras);
    }

    private void enterState(Pair<PlaybackContainer, PlaybackState> extras) {
        switch (state) {
            case UNPACKED:
                // A null extras pair leaves the existing container untouched.
                if (extras == null) break;
                container = extras.first;
                PlaybackState queuedState = extras.second;
                if (queuedState != null) {
                    // The saved state travels with the Session, so its loader receives position
                    // and track choices from the snapshot.
                    startSession(new Session(queuedState.initParams, queuedState, context, this));
                }
                break;
            case PACKED:
                container = null;
                // Discards pending listener notifications such as onLoading or onLoadError, since
                // they belong to the session being dropped.
                mainHandler.removeCallbacksAndMessages(null);
                if (session != null) {
                    session.release();
                }
                session = null;
                break;
            case RELEASED:
                if (session != null) {
                    session.release();
                }
                session = null;
                break;
        }
    }

    /**
     * Requires a non-null container because the player renders into container.view; DASH picks
     * DashPlayer and every other type, including HLSE, picks HlsPlayer.
     */
    private void setupSession(Session session) {
        if (StreamType.DASH == session.streamType) {
            session.player = new DashPlayer(context, container.view, session.analytics);
        } else {
            session.player = new HlsPlayer(context, container.view, session.analytics);
        }

        session.player.setVideoSizeListener(dataSourceFactory);
        session.player.setTextOutput(textOutput);
        session.player.setCueListener(drmFactory);

        // Listeners are attached before openSession so they receive events raised while the
        // request opens.
        attachListeners(session.player);

        session.player.openSession(session.sink);
        // The auto-resume callback reaches the player only after openSession; a later
        // setAutoResumeCallback updates only the field.
        session.player.setAutoResumeCallback(autoResumeCallback);

    }

    private void attachListeners(VdoPlayer player) {
        for (VdoPlayer.PlaybackEventListener listener : eventListeners) {
            player.addPlaybackEventListener(listener);
        }
    }


    // container for session information
    private static class Session {
        /**
         * Per-load state: the fixed init params and saved state, plus the spec results and player
         * that onSpecReady fills in later.
         */
        final VdoInitParams initParams;
        final PlaybackState state;
        final SpecPreparer loader;
        PlaybackSession analytics; // asset analytics
        PlayerApi player;
        PlayerApi.PlaybackRequest sink;
        StreamType streamType;

        /**
         * Creates the SpecPreparer at once; its results come back to the given listener.
         */
        Session(VdoInitParams initParams, PlaybackState state, Context context, SpecPreparer.SpecListener listener) {
            this.initParams = initParams;
            this.state = state;
            this.loader = new SpecPreparer(context, initParams, state, ErrorReporter.getInstance(context), listener);
        }

        /**
         * Releases the loader first so no late spec result builds a player, then stops, releases
         * and disposes any player.
         */
        void release() {
            loader.release();
            if (player != null) {
                player.stop();
                player.release();
                player.dispose();
            }
        }
    }

    /**
     * Replaces the analytics used for caption events until the next session's handleSession
     * finishes and clears it.
     */
    public void setAnalytics(PlaybackSession analytics) {
        this.analytics = analytics;
    }
}
