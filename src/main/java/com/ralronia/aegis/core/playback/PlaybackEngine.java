/*
 * Drives an ExoPlayer for one playback request at a time, turning player, media-source and DRM
 * callbacks into listener events, session analytics and saved resume positions. openSession stores
 * the request, lets the subclass parse it and starts the 15-second heartbeat; message 2 on the
 * main handler then builds the player, with the subclass supplying the media source, error mapping
 * and offline preparation. Most player callbacks are re-posted as numbered messages to the main
 * handler, whose handleMessage drops load, error and end messages once stopped is set. Errors
 * become load errors before the first ready state and playback errors after it. Resume lookups and
 * position saves run on a private worker thread, while player calls stay on the main thread; stop
 * clears per-session state so a new openSession can follow, and dispose ends the object's use.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.ClippingMediaSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.cache.CacheManager;
import com.ralronia.aegis.core.watermark.RichTextCaption;
import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.session.SessionPrefs;
import com.ralronia.aegis.core.integrity.RequestKeyStore;
import com.ralronia.aegis.core.security.AdbPoller;
import com.ralronia.aegis.core.subtitle.SubtitleCueList;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.core.utils.CronetEngineHolder;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.ErrorCodes;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.subtitle.WebVttParser;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses fill in four abstract hooks: the media source, error mapping, request parsing and
 * offline preparation. The player lifecycle and all listener fan-out stay in this class. The class
 * is its own main-handler callback, so every numbered message posted to handler lands in
 * handleMessage on the main thread. It also receives ADB notifications from the poller that
 * openSession starts.
 */
public abstract class PlaybackEngine implements PlayerApi, Handler.Callback, AdbPoller.AdbStateListener {
    protected Context context;
    private SurfaceView surfaceView;
    /**
     * Bound to the main looper with this class as callback; player and DRM events are funnelled
     * through it so listener callbacks and player calls happen on the main thread in posting
     * order.
     */
    final Handler handler;
    /**
     * Runs on handlerThread and carries applyResume and position saves off the main thread;
     * dispose quits the thread and sets this to null.
     */
    private Handler workHandler;
    private final HandlerThread handlerThread;
    /**
     * A copy-on-write set, so a listener that adds or removes listeners from inside a callback
     * does not disturb the iteration in progress, and adding the same listener twice keeps one
     * entry.
     */
    private final CopyOnWriteArraySet<VdoPlayer.PlaybackEventListener> listeners;
    /**
     * Collects ExoPlayer playback statistics; stop hands its summary to the session log.
     */
    private final PlaybackStatsListener statsCollector;
    final PlaybackSession sessionTracker;
    private TextOutput textOutput;
    private final ErrorReporter playbackStore;
    private AdbPoller adbGuard;
    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    /**
     * Holds the current request from openSession until stop sets it to null; the load, end and
     * error notifications skip their listeners while it is null.
     */
    PlayerApi.PlaybackRequest playbackRequest;
    /**
     * Tracks to reapply when the first track list arrives; onTracksChanged applies them once and
     * then clears the field, and buildPlayer leaves it null for offline sessions.
     */
    Track[] savedTracks;
    PlayerOption playerOptions;
    String playbackKey;
    String secondaryKey;
    String tertiaryKey;
    /**
     * Compared with resumePosition in resumeRunnable, where only the gap between the two decides
     * whether the player seeks to the resume point or to zero; stop resets it to 0.
     */
    int savedPosition;
    private AutoResumeCallback autoResumeCallback;
    PlayerApi.CueListener cueListener;
    /**
     * searchInSelectedSubtitle indexes this list with the position of the selected caption among
     * caption-type tracks, so the two orders are expected to match.
     */
    final ArrayList<Caption> captions;
    MediaInfo mediaInfo;
    /**
     * Allows one automatic retry of a retryable player error: onPlayerError clears it when it
     * retries, and each transition to the ready state sets it again, so a second failure before
     * reaching ready is reported instead of retried.
     */
    private boolean autoPlayPending = true;
    /**
     * Bitrates of every video track seen by the last collectTracks pass, used for the bitrate
     * label in the heartbeat stats.
     */
    private Set<Integer> bitrateSamples = new HashSet<>();
    /**
     * Carries the server-side resume position; while stateObserver is registered, each new value
     * triggers applyResume on the worker thread.
     */
    MutableLiveData<PlayerApi.PositionInfo> playbackStateLive = new MutableLiveData<>();
    /**
     * Records the names of the audio and video decoders the player picked in the session log;
     * exceptions are caught so a logging failure does not escape into the player's analytics
     * dispatch.
     */
    private AnalyticsListener decoderListener = new AnalyticsListener() {
        @Override
        public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            try {
                SessionLog.logAudioDecoder(PlaybackEngine.this.sessionTracker, decoderName);
                VdoUtils.logDebug("acdc", decoderName);
            } catch (Exception e) {
                VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
            }

        }

        @Override
        public void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            try {
                SessionLog.logVideoDecoder(PlaybackEngine.this.sessionTracker, decoderName);
                VdoUtils.logDebug("vcdc", decoderName);
            } catch (Exception e) {
                VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
            }

        }
    };
    private PlayerApi.VideoSizeListener videoSizeListener;
    /**
     * Position in milliseconds chosen by applyResume and consumed by resumeRunnable; reset to 0 at
     * the start of every applyResume.
     */
    private int resumePosition = 0;
    /**
     * Video tracks that collectTracks left out because canDecodeFormat rejected them; rebuilt on
     * every collectTracks call and logged as unsupported when a DRM session is acquired.
     */
    private ArraySet<Track> unsupportedTracks = new ArraySet<>();
    /**
     * autoResumePending is set only when auto-resume is on and the position came from the stored
     * or server token rather than from the request; resumeRunnable then hands the position to
     * autoResumeCallback instead of starting playback.
     */
    boolean autoResumePending = false;
    boolean autoResumeEnabled = false;
    /**
     * Parsed WebVTT cue lists keyed by the caption URL or path; a concurrent map because
     * searchSubtitles fills it from short-lived background threads.
     */
    private final ConcurrentHashMap<String, SubtitleCueList> subtitleCache = new ConcurrentHashMap<>();
    /**
     * Previous ExoPlayer state, starting at idle (1), so onPlaybackStateChanged can detect
     * entering and leaving buffering.
     */
    private volatile int lastPlaybackState;
    /**
     * Set on the first ready state of a session; guards the one-time work there, including sizing
     * secondCoverage and posting progressRunnable.
     */
    private volatile boolean playbackStarted;
    /**
     * True once either onLoaded or a load error has been delivered; before that, player errors are
     * reported as load errors, after it as playback errors.
     */
    private volatile boolean loaded;
    /**
     * Set by stop and cleared by openSession; handleMessage drops load-error, start, error, loaded
     * and ended messages while it is set.
     */
    volatile boolean stopped;
    /**
     * Set by release; a later start message then builds nothing, and error 6121 from onPlayerError
     * is no longer reported.
     */
    private boolean released;
    /**
     * totalPlayed counts seconds advanced one at a time during playback, totalCovered counts
     * distinct seconds reached at least once, and secondCoverage holds a hit count per whole
     * second of position.
     */
    private long totalPlayed;
    private long totalCovered;
    private long lastSecond;
    private int[] secondCoverage;
    private Runnable progressRunnable;
    private Runnable heartbeatRunnable;
    private Player.Listener playerListener;
    private MediaSourceEventListener sourceListener;
    Observer<PlayerApi.PositionInfo> stateObserver;
    Runnable resumeRunnable;
    DrmSessionEventListener drmListener;
    private Runnable saveProgressRunnable;

    PlaybackEngine(Context context, SurfaceView surfaceView, PlaybackSession sessionTracker) {
        this.lastPlaybackState = 1;
        this.playbackStarted = false;
        this.loaded = false;
        this.stopped = false;
        this.released = false;
        this.totalPlayed = 0L;
        this.totalCovered = 0L;
        this.lastSecond = 0L;
        this.secondCoverage = new int[0];
        // Polls position and buffer every 500 ms on the main thread and reposts itself at the end
        // of each run; last and lastBuffer belong to this runnable instance, so they persist
        // across sessions.
        this.progressRunnable = new Runnable() {
            private long last = 0L;
            private long lastBuffer = 0L;

            @Override
            public void run() {
                long now = PlaybackEngine.this.getCurrentTime();
                long buffer = PlaybackEngine.this.getBufferedTime();
                // Listeners hear about position and buffer only when the value differs from the
                // previous tick, so a paused player produces no onProgress calls.
                if (now != this.last) {
                    Iterator<VdoPlayer.PlaybackEventListener> progressIterator = PlaybackEngine.this.listeners.iterator();

                    while(progressIterator.hasNext()) {
                        VdoPlayer.PlaybackEventListener listener = progressIterator.next();
                        listener.onProgress(now);
                    }
                }

                if (buffer != this.lastBuffer) {
                    Iterator<VdoPlayer.PlaybackEventListener> bufferIterator = PlaybackEngine.this.listeners.iterator();

                    while(bufferIterator.hasNext()) {
                        VdoPlayer.PlaybackEventListener listener = bufferIterator.next();
                        listener.onBufferUpdate(buffer);
                    }
                }

                this.last = now;
                this.lastBuffer = buffer;
                // Truncates to whole seconds; ticks at 10.4 s and 10.9 s both give 10.
                int seconds = (int)TimeUnit.MILLISECONDS.toSeconds(now);

                try {
                    // A second counts only when it follows the last tick's second by exactly one.
                    // Example: lastSecond 9 and position 10.4 s give 10, so totalPlayed rises and,
                    // if secondCoverage[10] was 0, totalCovered rises too; the tick at 10.9 s
                    // gives 10 again and counts nothing; a seek to 60 s gives 60, not 11, so
                    // nothing is counted and counting resumes at 61.
                    if ((long)seconds == PlaybackEngine.this.lastSecond + 1L) {
                        PlaybackEngine.this.totalPlayed++;
                        // secondCoverage is empty when the duration was unknown or at least three
                        // hours, so such seconds still add to totalPlayed but never to
                        // totalCovered or recordSecond.
                        if (seconds < PlaybackEngine.this.secondCoverage.length) {
                            if (PlaybackEngine.this.secondCoverage[seconds] == 0) {
                                PlaybackEngine.this.secondCoverage[seconds] = 1;
                                PlaybackEngine.this.totalCovered++;
                            } else {
                                PlaybackEngine.this.secondCoverage[seconds]++;
                            }

                            // Second 0 is never sent to the session tracker, though it is still
                            // counted locally.
                            if (seconds > 0 && PlaybackEngine.this.sessionTracker != null) {
                                PlaybackEngine.this.sessionTracker.recordSecond(seconds);
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                } finally {
                    // Runs even after a RuntimeException, so the next tick compares against this
                    // second.
                    PlaybackEngine.this.lastSecond = (long)seconds;
                }

                PlaybackEngine.this.handler.postDelayed(PlaybackEngine.this.progressRunnable, 500L);
            }
        };
        // Sends the stats JSON to the session tracker every 15 s; the repost sits in finally, so a
        // failure to build or send one heartbeat does not end the chain.
        this.heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (PlaybackEngine.this.sessionTracker != null) {
                        PlaybackEngine.this.sessionTracker.sendHeartbeat(PlaybackEngine.this.buildStatsJson());
                    }
                } catch (Exception e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                } finally {
                    PlaybackEngine.this.handler.postDelayed(PlaybackEngine.this.heartbeatRunnable, 15000L);
                }

            }
        };
        // Runs on the player's application thread, the main thread here because buildPlayer runs
        // inside handleMessage. Most callbacks post a numbered message rather than notifying
        // listeners directly, so notifications run after the callback returns and in order with
        // other queued messages.
        this.playerListener = new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                VdoUtils.logDebug("VdoExo", "loading " + isLoading);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                VdoUtils.logDebug("VdoExo", "params changed");
                // Message 107 carries the new speed as a boxed Float, which handleMessage unboxes
                // for notifySpeedChanged.
                PlaybackEngine.this.handler.obtainMessage(107, playbackParameters.speed).sendToTarget();
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Message 105 packs playWhenReady into arg1 as 1 or 0 and the current playback
                // state into arg2.
                PlaybackEngine.this.handler.obtainMessage(105, playWhenReady ? 1 : 0, PlaybackEngine.this.player.getPlaybackState()).sendToTarget();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                VdoUtils.logDebug("VdoExo", "state changed: " + PlaybackEngine.this.player.getPlayWhenReady() + " " + VdoUtils.getStateName(state));
                // The previous state is read before being overwritten so that transitions into and
                // out of buffering (2) can be detected below.
                int prevState = PlaybackEngine.this.lastPlaybackState;
                PlaybackEngine.this.lastPlaybackState = state;
                switch(state) {
                    case 1:
                        VdoUtils.logDebug("VdoExo", "unexpected state : " + VdoUtils.getStateName(state));
                        break;
                    case 2:
                        // Only the entry into buffering logs a buffering start; repeated buffering
                        // callbacks do not log again.
                        if (prevState != 2) {
                            PlaybackEngine.this.handler.obtainMessage(102, 1, 0).sendToTarget();
                        }
                        break;
                    case 3:
                        // Re-arms the single automatic retry each time playback reaches ready.
                        PlaybackEngine.this.autoPlayPending = true;
                        if (!PlaybackEngine.this.playbackStarted) {
                            PlaybackEngine.this.playbackStarted = true;
                            PlaybackEngine.this.handler.obtainMessage(101).sendToTarget();
                            long duration = PlaybackEngine.this.getDuration();
                            // Coverage length is the duration in whole seconds when it lies
                            // strictly between 0 and three hours, otherwise 0; a 95,500 ms video
                            // gives 95 slots, covering seconds 0 to 94.
                            int span = duration > 0L && duration < 10800000L ? (int)TimeUnit.MILLISECONDS.toSeconds(duration) : 0;
                            PlaybackEngine.this.secondCoverage = new int[span];
                            Arrays.fill(PlaybackEngine.this.secondCoverage, 0);
                            // Posted only under the playbackStarted guard, so within one session
                            // rebuffering back to ready does not post it again.
                            PlaybackEngine.this.handler.post(PlaybackEngine.this.progressRunnable);
                        }

                        // Leaving buffering for ready logs the buffering end; readiness reached
                        // from any other state sends nothing.
                        if (prevState == 2) {
                            PlaybackEngine.this.handler.obtainMessage(102, 0, 0).sendToTarget();
                        }
                        break;
                    case 4:
                        PlaybackEngine.this.handler.obtainMessage(106).sendToTarget();
                }

                // Every state change, including idle and ended, is also forwarded to listeners as
                // message 105.
                PlaybackEngine.this.handler.obtainMessage(105, PlaybackEngine.this.player.getPlayWhenReady() ? 1 : 0, state).sendToTarget();
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The subclass maps the library exception to an ErrorInfo, and the code then picks
                // one of three outcomes.
                ErrorInfo pe = PlaybackEngine.this.toPlayerError(error);
                // Codes 2036 and 2039 are not reported to listeners; instead a local broadcast
                // with action vdo-action-retry-playback is sent through LocalBroadcastManager.
                if (pe.code != 2036 && pe.code != 2039) {
                    // A retryable code gets one in-place retry while autoPlayPending is set; a
                    // second retryable failure before the next ready state falls through to
                    // reporting.
                    if (PlaybackEngine.this.autoPlayPending && Arrays.asList(ErrorCodes.RETRYABLE_ERROR_CODES).contains(pe.code)) {
                        PlaybackEngine.this.autoPlayPending = false;
                        PlaybackEngine.this.retry();
                    } else if (!PlaybackEngine.this.released || pe.code != 6121) {
                        PlaybackEngine.this.handler.obtainMessage(108, pe).sendToTarget();
                    }
                } else {
                    Intent retryIntent = new Intent("vdo-action-retry-playback");
                    LocalBroadcastManager.getInstance(PlaybackEngine.this.context).sendBroadcast(retryIntent);
                }

            }

            @Override
            public void onCues(CueGroup cueGroup) {
                if (PlaybackEngine.this.textOutput != null) {
                    PlaybackEngine.this.textOutput.onCues(cueGroup);
                }

            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                // Available and selected lists are computed on the callback thread and passed
                // together as a Pair in message 104; collectTracks also rebuilds unsupportedTracks
                // and may change the selector's bitrate cap.
                Track[] available = PlaybackEngine.this.collectTracks();
                Track[] selected = PlaybackEngine.this.collectSelectedTracks();
                PlaybackEngine.this.handler.obtainMessage(104, Pair.create(available, selected)).sendToTarget();

                try {
                    SessionLog.logSelectedTracks(PlaybackEngine.this.sessionTracker, selected);
                } catch (JSONException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

                // Saved selections are restored only for online playback with a non-empty saved
                // list; offline sessions, and every track change after the first restore, return
                // here.
                if (PlaybackEngine.this.playbackRequest.params.offlinePlayback && !PlaybackEngine.this.playbackRequest.forceOnline || PlaybackEngine.this.savedTracks == null || PlaybackEngine.this.savedTracks.length <= 0) {
                    return;
                }

                VdoUtils.logDebug("VdoExo", "restore selections");
                for (Track st : PlaybackEngine.this.savedTracks) {
                    try {
                        // A NullPointerException from one track is logged and the loop continues
                        // with the remaining tracks.
                        PlaybackEngine.this.applyTrackSelection(st);
                    } catch (NullPointerException e) {
                        VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                    }
                }

                // Cleared so the restoration happens once per session rather than on every track
                // change.
                PlaybackEngine.this.savedTracks = null;
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                VdoUtils.logDebug("VdoExo", String.format(Locale.US, "size: %d x %d (pr %f)", videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio));

                try {
                    SessionLog.logVideoSize(PlaybackEngine.this.sessionTracker, videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
                } catch (Exception e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

                PlayerApi.VideoSizeListener vsl = PlaybackEngine.this.videoSizeListener;
                // Sizes with a zero width or height are logged to the session but not passed on; a
                // missing listener is also skipped.
                if (videoSize.width > 0 && videoSize.height > 0 && vsl != null) {
                    vsl.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
                }

            }
        };
        // Only logs load activity; no load event changes player state.
        this.sourceListener = new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                VdoUtils.logDebug("VdoExo", "start " + loadEventInfo.dataSpec.toString());
            }

            @Override
            public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            }

            @Override
            public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                VdoUtils.logWarning("VdoExo", "load error " + loadEventInfo.dataSpec.toString() + "\ntype " + mediaLoadData.dataType + ", trackType " + mediaLoadData.trackType + ", canc " + wasCanceled);
            }

            @Override
            public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                VdoUtils.logDebug("VdoExo", "load cancelled " + loadEventInfo.dataSpec.toString() + "\ntype " + mediaLoadData.dataType + ", trackType " + mediaLoadData.trackType);
            }
        };
        // Fires on the main thread when playbackStateLive changes and moves applyResume, which
        // looks up stored positions, onto the worker thread.
        this.stateObserver = new Observer<PlayerApi.PositionInfo>() {
            @Override
            public void onChanged(PlayerApi.PositionInfo stateInfo) {
                PlaybackEngine.this.workHandler.post(() -> {
                    PlaybackEngine.this.applyResume(stateInfo);
                });
            }
        };
        // Posted to the main handler by applyResume so the player is touched on its own thread; it
        // first decides whether to play, then seeks.
        this.resumeRunnable = new Runnable() {
            @Override
            public void run() {
                // Only a token-based auto-resume can pause and hand off: resumePosition 45000 with
                // a callback set pauses the player and calls autoResumeVideo(45000), while 1500,
                // or no callback, just applies the request's playWhenReady.
                if (PlaybackEngine.this.autoResumeEnabled && PlaybackEngine.this.autoResumePending) {
                    if (PlaybackEngine.this.resumePosition > 2000 && PlaybackEngine.this.autoResumeCallback != null) {
                        PlaybackEngine.this.player.setPlayWhenReady(false);
                        PlaybackEngine.this.autoResumeCallback.autoResumeVideo(PlaybackEngine.this.resumePosition);
                    } else {
                        PlaybackEngine.this.player.setPlayWhenReady(PlaybackEngine.this.playbackRequest.playWhenReady);
                    }
                } else {
                    PlaybackEngine.this.player.setPlayWhenReady(PlaybackEngine.this.playbackRequest.playWhenReady);
                }

                // The seek target depends on savedPosition minus resumePosition: 60000 and 30000
                // differ by 30000, more than 5000, so the player seeks to 30000; a difference of
                // 5000 or less, including savedPosition 0 with any non-negative resumePosition,
                // seeks to 0.
                if (PlaybackEngine.this.savedPosition - PlaybackEngine.this.resumePosition > 5000) {
                    PlaybackEngine.this.seekTo((long)PlaybackEngine.this.resumePosition);
                } else {
                    PlaybackEngine.this.seekTo(0L);
                }

            }
        };
        // Logs DRM session events to the session tracker; each override calls the interface
        // default first.
        this.drmListener = new DrmSessionEventListener() {
            @Override
            public void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                DrmSessionEventListener.super.onDrmKeysLoaded(windowIndex, mediaPeriodId);
                SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Key Loaded");
            }

            @Override
            public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
                DrmSessionEventListener.super.onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
                SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Session Manager Error");
            }

            @Override
            public void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                DrmSessionEventListener.super.onDrmKeysRestored(windowIndex, mediaPeriodId);
                SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Key Restored");
            }

            @Override
            public void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                DrmSessionEventListener.super.onDrmKeysRemoved(windowIndex, mediaPeriodId);
                SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Keys Removed");
            }

            @Override
            public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
                try {
                    DrmSessionEventListener.super.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
                    SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Session Acquired");
                    // getAvailableTracks rebuilds unsupportedTracks as a side effect, so the
                    // unsupported list logged next comes from this same pass.
                    Track[] availableTracks = PlaybackEngine.this.getAvailableTracks();
                    if (PlaybackEngine.this.unsupportedTracks != null) {
                        PlaybackEngine.this.logTrackSupport(availableTracks, PlaybackEngine.this.unsupportedTracks.toArray(new Track[0]));
                    }

                    PlayerApi.PositionInfo pos = PlaybackEngine.this.playbackStateLive.getValue();
                    // For online sessions that allow position updates, reapplies the current
                    // server position on the worker thread when a DRM session is acquired; a null
                    // LiveData value is skipped.
                    if (!PlaybackEngine.this.playbackRequest.params.offlinePlayback && !PlaybackEngine.this.playbackRequest.skipPositionUpdate && pos != null) {
                        PlaybackEngine.this.workHandler.post(() -> {
                            PlaybackEngine.this.applyResume(pos);
                        });
                    }
                } catch (Exception e) {
                    // Any failure here goes to the error reporter instead of escaping into the DRM
                    // callback.
                    ErrorReporter.getInstance(PlaybackEngine.this.context).report(e, null, true);
                }

            }

            @Override
            public void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                DrmSessionEventListener.super.onDrmSessionReleased(windowIndex, mediaPeriodId);
                SessionLog.logDrmEvent(PlaybackEngine.this.sessionTracker, "Session Released");
            }
        };
        // Saves the player position every 5 s on the main thread, where the player may be read,
        // under the media id or the id decoded from playbackInfo. scheduleStateSave starts the
        // chain and stop removes it.
        this.saveProgressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    PlaybackEngine.this.playbackStore.savePosition(PlaybackEngine.this.playbackRequest.params.playbackInfo == null ? PlaybackEngine.this.playbackRequest.params.mediaId : VdoUtils.decodeVideoId(PlaybackEngine.this.playbackRequest.params.playbackInfo), "" + PlaybackEngine.this.player.getCurrentPosition());
                    // For offline sessions it also keeps the media's delete-pending flag false
                    // while playing; stop sets that flag back to true.
                    if (PlaybackEngine.this.playbackRequest.params.offlinePlayback && !PlaybackEngine.this.playbackRequest.forceOnline) {
                        PlaybackEngine.this.playbackStore.setDeletePending(PlaybackEngine.this.playbackRequest.params.mediaId, false);
                    }
                } catch (UnsupportedEncodingException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                } catch (JSONException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

                PlaybackEngine.this.handler.postDelayed(PlaybackEngine.this.saveProgressRunnable, 5000L);
            }
        };
        this.context = context;
        this.surfaceView = surfaceView;
        // The worker thread starts here and lives until dispose quits it; nothing is posted to
        // either handler until openSession.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.handlerThread = new HandlerThread("VdoExo");
        this.handlerThread.start();
        this.workHandler = new Handler(this.handlerThread.getLooper());
        this.listeners = new CopyOnWriteArraySet<>();
        this.captions = new ArrayList<>();
        // false turns off keeping event history and null means no per-session callback.
        this.statsCollector = new PlaybackStatsListener(false, null);
        this.sessionTracker = sessionTracker;
        // playbackStore is the shared ErrorReporter instance, used here for saved positions and
        // delete-pending flags.
        this.playbackStore = ErrorReporter.getInstance(context);
    }

    @Override
    public void setVideoSizeListener(PlayerApi.VideoSizeListener vsl) {
        this.videoSizeListener = vsl;
    }

    @Override
    public void setTextOutput(TextOutput textOutput) {
        this.textOutput = textOutput;
    }

    /**
     * Every handled code returns true so the handler treats the message as consumed; unknown codes
     * return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // Message 1 delivers a load error at most once per session: the loaded flag blocks
                // repeats and also a later onLoaded notification.
                if (this.stopped) {
                    return true;
                }

                if (!this.loaded) {
                    this.loaded = true;
                    this.notifyLoadError((ErrorInfo)msg.obj);
                }

                return true;
            case 2:
                // Message 2 builds the player; it is ignored after stop or release, so a queued
                // start cannot create a player for a finished session.
                if (this.stopped || this.released) {
                    VdoUtils.logDebug("VdoExo", "stopped or released, skip start");
                    return true;
                }

                try {
                    this.buildPlayer();
                } catch (Exception | NoClassDefFoundError error) {
                    String err = Log.getStackTraceString(error);
                    VdoUtils.logWarning("VdoExo", err);
                    ErrorDetail errDetail = new ErrorDetail("startFail", -1, null, err);
                    int errCode;
                    // Catching NoClassDefFoundError turns a class that fails to load at runtime
                    // into the same start-failure path. An UnsupportedDrmException maps to 1251
                    // when its reason is 1 and to 6151 otherwise; anything else maps to 6101.
                    if (error instanceof UnsupportedDrmException) {
                        errCode = ((UnsupportedDrmException)error).reason == 1 ? 1251 : 6151;
                    } else {
                        errCode = 6101;
                    }

                    ErrorInfo pe = new ErrorInfo(errCode, ErrorMessages.getMessage(errCode), errDetail);
                    // The failure goes through message 1, so it reaches listeners as a load error.
                    this.handler.obtainMessage(1, pe).sendToTarget();
                }

                return true;
            case 101:
                if (this.stopped) {
                    return true;
                }

                // Message 101 marks the session loaded before notifying, so any later error is
                // routed to message 103.
                this.loaded = true;
                this.notifyLoaded();
                // Offline sessions with rich-text data decode and dispatch it once, right after
                // load.
                if (this.playbackRequest.params.offlinePlayback && this.playbackRequest.richTextData != null && !this.playbackRequest.forceOnline) {
                    try {
                        this.dispatchCaptionData(this.playbackRequest.richTextData);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                    }
                }

                return true;
            case 102:
                try {
                    if (this.sessionTracker != null) {
                        // arg1 is 1 when buffering starts and 0 when it ends.
                        SessionLog.logBuffering(this.sessionTracker, msg.arg1 == 1);
                    }
                } catch (Exception e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

                return true;
            case 103:
                if (this.stopped) {
                    return true;
                }

                this.notifyError((ErrorInfo)msg.obj);
                return true;
            case 104:
                try {
                    // The Pair comes from onTracksChanged; a ClassCastException is logged rather
                    // than thrown into the handler.
                    Pair<Track[], Track[]> trackInfo = (Pair)msg.obj;
                    this.notifyTracksChanged((Track[])trackInfo.first, (Track[])trackInfo.second);
                } catch (ClassCastException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

                return true;
            case 105:
                // Not filtered by stopped, so state changes still reach listeners after stop.
                this.notifyStateChanged(msg.arg1 != 0, msg.arg2);
                return true;
            case 106:
                if (this.stopped) {
                    return true;
                }

                this.notifyEnded();
                return true;
            case 107:
                this.notifySpeedChanged((Float)msg.obj);
                return true;
            case 108:
                VdoUtils.logWarning("VdoExo", "exo error");
                // Message 108 picks the route by loaded: before first readiness the error becomes
                // a load error through message 1, afterwards a playback error through message 103;
                // both are dropped while stopped.
                if (!this.loaded) {
                    this.handler.obtainMessage(1, msg.obj).sendToTarget();
                } else {
                    this.handler.obtainMessage(103, msg.obj).sendToTarget();
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void release() {
        // Releases the player but leaves handlers, listeners and the worker thread alone, since
        // dispose handles those; the released flag makes later start messages do nothing.
        this.released = true;
        if (this.player != null) {
            this.player.release();
        }

    }

    @Override
    public void addPlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        // Null listeners are ignored rather than stored.
        if (listener != null) {
            this.listeners.add(listener);
        }

    }

    @Override
    public void removePlaybackEventListener(VdoPlayer.PlaybackEventListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }

    }

    @Override
    public long getBufferedTime() {
        // This getter and the two below return 0 until buildPlayer has created the player.
        return this.player != null ? this.player.getBufferedPosition() : 0L;
    }

    @Override
    public long getCurrentTime() {
        return this.player != null ? this.player.getCurrentPosition() : 0L;
    }

    @Override
    public long getDuration() {
        return this.player != null ? this.player.getDuration() : 0L;
    }

    @Override
    public int getPlaybackState() {
        if (this.player != null) {
            // ExoPlayer's idle, buffering, ready and ended states (1 to 4) are reported with the
            // same numbers; any other value is reported as idle.
            switch(this.player.getPlaybackState()) {
                case 1:
                default:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
            }
        } else {
            return 1;
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        // Before a player exists the answer comes from the request's autoplay flag, and it is
        // false when there is no request either.
        return this.player != null ? this.player.getPlayWhenReady() : this.playbackRequest != null && this.playbackRequest.params.autoplay;
    }

    @Override
    public Object getPlaybackProperty(String statKey) {
        return this.getStatValue(statKey);
    }

    @Override
    public float getPlaybackSpeed() {
        // Reports 1.0 before the player exists.
        return this.player != null ? this.player.getPlaybackParameters().speed : 1.0F;
    }

    @Override
    public boolean isAdaptive() {
        return this.isAdaptiveQuality();
    }

    @Override
    public boolean isSpeedControlSupported() {
        return true;
    }

    @Override
    public MediaInfo getCurrentMedia() {
        return this.mediaInfo;
    }

    @Override
    public Track[] getAvailableTracks() {
        return this.collectTracks();
    }

    @Override
    public Track[] getSelectedTracks() {
        return this.collectSelectedTracks();
    }

    @Override
    public PlayerOption getPlayerOptions() {
        return this.playerOptions;
    }

    @Override
    public void searchInSelectedSubtitle(String query, SubtitleSearchListener listener) {
        // Resolves the selected caption to an index into captions and searches that caption's
        // file; with no caption selected the listener gets CAPTION_NOT_SELECTED.
        int captionIndex = this.selectedCaptionIndex();
        if (captionIndex < 0) {
            listener.onError(SubtitleSearchListener.Error.CAPTION_NOT_SELECTED);
            return;
        }

        // If the index is beyond the captions list the method returns without calling the listener
        // at all.
        if (captionIndex < this.captions.size()) {
            this.searchSubtitles(this.captions.get(captionIndex).getUrl(), query, listener);
        }

    }

    @Override
    public void seekTo(long positionMs) {
        try {
            if (this.sessionTracker != null) {
                // Logs the target in whole seconds before seeking, even when no player exists yet.
                SessionLog.logSeek(this.sessionTracker, true, (int)positionMs / 1000);
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        if (this.player != null) {
            this.player.seekTo(positionMs);
            // The position is read on this thread and captured as a string, so the worker thread
            // saves it without querying the player.
            final String sp = String.valueOf(this.player.getCurrentPosition());
            this.workHandler.post(() -> {
                try {
                    this.playbackStore.savePosition(this.playbackRequest.params.playbackInfo == null ? this.playbackRequest.params.mediaId : VdoUtils.decodeVideoId(this.playbackRequest.params.playbackInfo), sp);
                    if (this.playbackRequest.params.offlinePlayback && !this.playbackRequest.forceOnline) {
                        this.playbackStore.setDeletePending(this.playbackRequest.params.mediaId, false);
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }

            });
        }

    }

    @Override
    public void setSelectedTracks(Track[] tracks) {
        // Applies each track in order; a later track of the same type replaces an earlier one
        // because applyTrackSelection clears overrides of that type first. Null or empty arrays do
        // nothing.
        if (tracks != null && tracks.length != 0) {
            for (Track track : tracks) {
                try {
                    this.applyTrackSelection(track);
                } catch (NullPointerException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }
            }

        }
    }

    private void deleteSavedKey(String videoId) {
        // Sets the delete-pending flag for videoId in playbackStore; the periodic saver clears it
        // again while an offline session plays.
        this.playbackStore.setDeletePending(videoId, true);
    }

    private void scheduleStateSave() {
        // Removing before posting keeps a single save chain even when applyResume runs more than
        // once, as it can from both the LiveData observer and the DRM callback.
        this.handler.removeCallbacks(this.saveProgressRunnable);
        this.handler.post(this.saveProgressRunnable);
    }

    @Override
    public void setAutoResumeCallback(AutoResumeCallback callback) {
        this.autoResumeCallback = callback;
    }

    @Override
    public void setCueListener(PlayerApi.CueListener listener) {
        this.cueListener = listener;
    }

    @Override
    public void setPlayWhenReady(boolean newPlayWhenReady) {
        try {
            if (this.sessionTracker != null) {
                SessionLog.logPlayerEvent(this.sessionTracker, newPlayWhenReady ? "play" : "pause");
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        if (this.player != null) {
            this.player.setPlayWhenReady(newPlayWhenReady);
        }

    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (this.player != null) {
            // A non-positive speed resets to the default parameters; pitch stays at 1.0.
            PlaybackParameters params = speed > 0.0F ? new PlaybackParameters(speed, 1.0F) : PlaybackParameters.DEFAULT;
            this.player.setPlaybackParameters(params);
        }

    }

    @Override
    public void retry() {
        if (this.player != null) {
            // Prepares the existing player again and forces play, whatever the request's
            // playWhenReady was.
            this.player.prepare();
            this.player.setPlayWhenReady(true);
        }

    }

    /**
     * Returns the position of the selected caption among caption-type available tracks, or -1 when
     * none is selected or it is not in that list.
     */
    private int selectedCaptionIndex() {
        Track[] at = this.getAvailableTracks();
        Log.i("VdoExo", at.length + " tracks available");
        ArrayList<Track> textTracks = new ArrayList<>();
        for (Track t0 : at) {
            if (t0.type == Track.TYPE_CAPTIONS) {
                textTracks.add(t0);
            }
        }

        // only the first selected text track is looked up
        Track selectedCaption = null;
        for (Track st : this.getSelectedTracks()) {
            if (st.type == Track.TYPE_CAPTIONS) {
                selectedCaption = st;
                break;
            }
        }

        if (selectedCaption != null) {
            for(int i = 0; i < textTracks.size(); ++i) {
                if (textTracks.get(i).equals(selectedCaption)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Builds the public track list from the selector's mapped track info, passing renderer, group
     * and track indices to createTrack for each entry. Besides returning the list it resets
     * unsupportedTracks and bitrateSamples and may change the selector's max video bitrate.
     */
    private Track[] collectTracks() {
        this.unsupportedTracks = new ArraySet<>();
        if (this.player != null && this.trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo tracks = this.trackSelector.getCurrentMappedTrackInfo();
            // Mapped info is null until the selector has run for the current source, which yields
            // an empty list.
            if (tracks == null) {
                return new Track[0];
            } else {
                List<Track> collected = new ArrayList<>();
                this.bitrateSamples.clear();

                for(int i = 0; i < tracks.getRendererCount(); ++i) {
                    TrackGroupArray trackGroups = tracks.getTrackGroups(i);
                    int type = this.player.getRendererType(i);

                    for(int j = 0; j < trackGroups.length; ++j) {
                        TrackGroup grp = trackGroups.get(j);

                        for(int k = 0; k < grp.length; ++k) {
                            int trackSupport = tracks.getTrackSupport(i, j, k);
                            // Keeps tracks with support level 4 or 3, ExoPlayer's handled and
                            // exceeds-capabilities levels; other levels are left out.
                            if (trackSupport == 4 || trackSupport == 3) {
                                VdoUtils.logDebug("VdoExo", "making track [" + i + ", " + j + ", " + k + "] (" + type + ")");
                                // Text renderers (3) keep only labelled formats and video
                                // renderers (2) only formats with a positive bitrate; every other
                                // type passes.
                                if ((type != 3 || grp.getFormat(k).label != null) && (type != 2 || grp.getFormat(k).bitrate > 0)) {
                                    Track st = VdoUtils.createTrack(i, j, k, type, grp.getFormat(k));
                                    if (grp.getFormat(k).sampleMimeType != null && grp.getFormat(k).sampleMimeType.startsWith("video/")) {
                                        this.bitrateSamples.add(st.bitrate);
                                        // Undecodable video tracks still count in bitrateSamples
                                        // but go to unsupportedTracks instead of the returned
                                        // list.
                                        if (!this.canDecodeFormat(grp.getFormat(k))) {
                                            this.unsupportedTracks.add(st);
                                            continue;
                                        }

                                        try {
                                            // Each decodable video track rewrites the selector's
                                            // cap: with remembered quality on, to the stored value
                                            // when it is positive; otherwise to this track's
                                            // bitrate, so the last decodable video track visited
                                            // sets the limit. Failures here are swallowed.
                                            if (Boolean.TRUE.equals(this.playerOptions.getPlayerConfig().getFeatureConfig().getRememberQuality())) {
                                                int quality = SessionPrefs.getInstance().getQuality(this.context);
                                                if (quality > 0) {
                                                    this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setMaxVideoBitrate(quality));
                                                }
                                            } else {
                                                this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setMaxVideoBitrate(st.bitrate));
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    collected.add(st);
                                }
                            }
                        }
                    }
                }

                return collected.toArray(new Track[0]);
            }
        } else {
            return new Track[0];
        }
    }

    /**
     * Builds the selected-track list from the player's current tracks, locating each selected
     * group in the mapped info to recover the same renderer and group indices that collectTracks
     * uses.
     */
    private Track[] collectSelectedTracks() {
        if (this.player != null && this.trackSelector != null) {
            List<Tracks.Group> groups = this.player.getCurrentTracks().getGroups();
            MappingTrackSelector.MappedTrackInfo tracks = this.trackSelector.getCurrentMappedTrackInfo();
            List<Tracks.Group> selectedGroups = new ArrayList<>();
            Iterator<Tracks.Group> groupIterator = groups.iterator();

            while(groupIterator.hasNext()) {
                Tracks.Group group = groupIterator.next();
                if (group.isSelected()) {
                    selectedGroups.add(group);
                }
            }

            List<Track> collected = new ArrayList<>();
            Iterator<Tracks.Group> selectedIterator = selectedGroups.iterator();

            while(selectedIterator.hasNext()) {
                Tracks.Group group = selectedIterator.next();
                TrackGroup trackGroup = group.getMediaTrackGroup();
                int type = group.getType();
                Map<Integer, Format> tracksVdo = new HashMap<>();

                for(int j = 0; j < group.getMediaTrackGroup().length; ++j) {
                    if (group.isTrackSelected(j)) {
                        tracksVdo.put(j, group.getMediaTrackGroup().getFormat(j));
                    }
                }

                int groupIndex = -1;
                int rendererIndex = -1;

                // If the group matches under more than one renderer the last match wins; a group
                // with no match contributes nothing.
                for(int i = 0; i < Objects.requireNonNull(tracks).getRendererCount(); ++i) {
                    TrackGroupArray trackGroups = tracks.getTrackGroups(i);

                    for(int j = 0; j < trackGroups.length; ++j) {
                        if (trackGroups.get(j).equals(trackGroup)) {
                            rendererIndex = i;
                            groupIndex = j;
                        }
                    }
                }

                if (groupIndex != -1 && rendererIndex != -1) {
                    Iterator<Map.Entry<Integer, Format>> entryIterator = tracksVdo.entrySet().iterator();

                    while(entryIterator.hasNext()) {
                        Map.Entry<Integer, Format> entry = entryIterator.next();
                        if ((type != 3 || entry.getValue().label != null) && (type != 2 || entry.getValue().bitrate > 0)) {
                            Track st = VdoUtils.createTrack(rendererIndex, groupIndex, entry.getKey(), type, entry.getValue());
                            String mimeType = entry.getValue().sampleMimeType;
                            // Applies the same label and bitrate filters as collectTracks and
                            // drops selected video formats that canDecodeFormat rejects.
                            if (mimeType == null || !mimeType.startsWith("video/") || this.canDecodeFormat(entry.getValue())) {
                                collected.add(st);
                            }
                        }
                    }
                }
            }

            return collected.toArray(new Track[0]);
        } else {
            return new Track[0];
        }
    }

    /**
     * Adaptive means a video renderer exists, neither bitrate force flag is set, playback is
     * online, mapped info is present, and no track group on the video renderer carries an override
     * with at least one track index.
     */
    private boolean isAdaptiveQuality() {
        if (this.player != null && this.trackSelector != null) {
            int playerVideoIndex = -1;

            // The last video renderer found is the one examined.
            for(int i = 0; i < this.player.getRendererCount(); ++i) {
                if (this.player.getRendererType(i) == 2) {
                    playerVideoIndex = i;
                }
            }

            if (playerVideoIndex < 0) {
                return false;
            } else if (!this.trackSelector.getParameters().forceHighestSupportedBitrate && !this.trackSelector.getParameters().forceLowestBitrate) {
                if (this.playbackRequest.params.offlinePlayback && !this.playbackRequest.forceOnline) {
                    return false;
                } else {
                    MappingTrackSelector.MappedTrackInfo tracks = this.trackSelector.getCurrentMappedTrackInfo();
                    if (tracks == null) {
                        return false;
                    } else {
                        TrackGroupArray trackGroups = tracks.getTrackGroups(playerVideoIndex);
                        boolean override = false;

                        for(int j = 0; j < trackGroups.length; ++j) {
                            TrackGroup group = trackGroups.get(j);
                            TrackSelectionOverride trackSelectionOverride = this.trackSelector.getParameters().overrides.get(group);
                            // Once any group has a non-empty override the flag stays true for the
                            // rest of the loop.
                            if (!override && (trackSelectionOverride == null || trackSelectionOverride.trackIndices.isEmpty())) {
                                override = false;
                            } else {
                                override = true;
                            }
                        }

                        return !override;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Assembles the heartbeat payload from the session id, position and buffer ahead in whole
     * seconds, the player state, the watch counters and the current video format; callers catch
     * the exceptions it declares.
     */
    private String buildStatsJson() throws JSONException, NullPointerException {
        PlaybackSession st = this.sessionTracker;
        // Buffer ahead is buffered minus current position, clamped at 0; 45300 and 40000 give 5300
        // ms, sent as 5.
        long bufferedTime = this.player == null ? 0L : this.player.getBufferedPosition() - this.player.getCurrentPosition();
        if (bufferedTime <= 0L) {
            bufferedTime = 0L;
        }

        int sId = st == null ? 0 : st.getSessionId();
        int cT = this.player == null ? 0 : (int)(this.player.getCurrentPosition() / 1000L);
        int bT = (int)(bufferedTime / 1000L);
        int dT = 0;
        int nB = 0;
        boolean isAdaptive = true;
        // getBitrateLabel receives adaptiveness, the sampled bitrates and the current video
        // format, whose own bitrate is also sent, or 0 when there is no format.
        return PlaybackSession.buildStats(sId, cT, bT, SessionLog.getPlayerState(this.playbackStarted, this.getPlaybackState(), this.getPlayWhenReady()), (int)this.totalPlayed, (int)this.totalCovered, 1.0D, this.getPlaybackState() == 2, false, dT, nB, isAdaptive, true, isAdaptive, VdoUtils.getBitrateLabel(this.isAdaptive(), this.bitrateSamples, this.player.getVideoFormat()), this.player.getVideoFormat() != null ? this.player.getVideoFormat().bitrate : 0, VdoUtils.getSelectedTextLanguage(this.player.getCurrentTracks())).toString();
    }

    private void notifyLoaded() {
        try {
            if (this.sessionTracker != null) {
                SessionLog.logLoaded(this.sessionTracker);
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            // Listeners are skipped while no request is set, which is the state after stop.
            if (this.playbackRequest != null) {
                listener.onLoaded(this.playbackRequest.params);
            }
        }

    }

    private void notifyEnded() {
        try {
            if (this.sessionTracker != null) {
                SessionLog.logPlayerEvent(this.sessionTracker, "videoEnded");
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            if (this.playbackRequest != null) {
                listener.onMediaEnded(this.playbackRequest.params);
            }
        }

    }

    /**
     * Builds and prepares a fresh ExoPlayer for playbackRequest in this order: offline
     * preparation, observer registration, text-language and bitrate preferences on a new selector,
     * the data and media source, optional clipping, then the player. It runs on the main thread
     * because it registers a LiveData observer and creates the player there.
     */
    private void buildPlayer() throws UnsupportedDrmException {
        if (this.playbackRequest.params.offlinePlayback && !this.playbackRequest.forceOnline) {
            this.prepareOffline();
        }

        // observeForever delivers the current value at once if one exists, so a server position
        // already posted triggers applyResume immediately.
        this.playbackStateLive.observeForever(this.stateObserver);
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        this.trackSelector = new DefaultTrackSelector(this.context, adaptiveTrackSelectionFactory);
        Caption defaultCaption = VdoUtils.findDefaultCaption(this.context, this.captions);
        String captionsLang = this.playbackRequest.params.preferredCaptionsLanguage;
        String lastTextSelection = this.playbackRequest.textLanguage;
        // Saved track selections are kept only for online sessions.
        this.savedTracks = this.playbackRequest.params.offlinePlayback && !this.playbackRequest.forceOnline ? null : this.playbackRequest.savedTracks;
        String storedLanguage = SessionPrefs.getInstance().getCaption(this.context);
        boolean isLanguageAvailable = VdoUtils.hasCaptionLanguage(storedLanguage, this.captions);
        // Text language precedence: a remembered caption language that exists among captions, then
        // the request's last text language, then preferredCaptionsLanguage, then the default
        // caption's language; if none applies the selector default stays.
        if (this.playerOptions.getPlayerConfig().getFeatureConfig().isRememberCaption() && isLanguageAvailable) {
            this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setPreferredTextLanguage(storedLanguage).build());
        } else if (lastTextSelection != null) {
            this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setPreferredTextLanguage(lastTextSelection).build());
        } else if (!VdoUtils.isNullOrEmpty(captionsLang)) {
            this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setPreferredTextLanguage(captionsLang).build());
        } else if (defaultCaption != null && !VdoUtils.isNullOrEmpty(defaultCaption.getLang())) {
            this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setPreferredTextLanguage(defaultCaption.getLang()).build());
        }

        // Bitrate limits apply only online. The cap comes from the first source that applies: a
        // positive remembered quality, then maxVideoBitrateKbps times 1000 (1500 becomes 1500000),
        // then the desired bitrate from the metadata JSON, also times 1000.
        if (!this.playbackRequest.params.offlinePlayback || this.playbackRequest.forceOnline) {
            int cap = this.playbackRequest.params.maxVideoBitrateKbps;
            // only a stored quality preference forces the highest supported bitrate
            boolean maxOk = false;
            if (Boolean.TRUE.equals(this.playerOptions.getPlayerConfig().getFeatureConfig().getRememberQuality())) {
                int quality = SessionPrefs.getInstance().getQuality(this.context);
                if (quality > 0) {
                    this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setMaxVideoBitrate(quality));
                    maxOk = true;
                }
            } else if (cap > 0 && cap < Integer.MAX_VALUE) {
                this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setMaxVideoBitrate(cap * 1000));
            } else {
                try {
                    int brMax = (new MetaParser(this.playbackRequest.metaJson)).getDesiredBitrate();
                    VdoUtils.logDebug("VdoExo", "dbkbps " + brMax);
                    if (brMax > 0) {
                        this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setMaxVideoBitrate(brMax * 1000));
                    }
                } catch (JSONException e) {
                    VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
                }
            }

            // Force-highest is on when the request asks for it or when a remembered quality was
            // applied; force-lowest follows the request.
            this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setForceLowestBitrate(this.playbackRequest.params.forceLowestBitrate).setForceHighestSupportedBitrate(!this.playbackRequest.params.forceHighestSupportedBitrate && !maxOk ? false : true));
        }

        String userAgent = VdoUtils.buildUserAgent(this.context, "VdoExo");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // With Cronet available, network reads go through a Cronet factory on a single-thread
        // executor, otherwise through the cache data source factory; DefaultDataSource wraps
        // either so file and asset URIs still resolve.
        if (VdoUtils.getCronetSupport(this.context)) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            CronetDataSource.Factory cFactory = new CronetDataSource.Factory(Objects.requireNonNull(CronetEngineHolder.ConnectionProvider.getInstance(this.context)).getCronetEngine(), executorService);
            DefaultDataSource.Factory dFactory = new DefaultDataSource.Factory(this.context, cFactory);
            this.mediaSource = this.createMediaSource(dFactory, this.sourceListener, mainHandler, userAgent);
        } else {
            DefaultDataSource.Factory dFactory = new DefaultDataSource.Factory(this.context, Objects.requireNonNull(CacheManager.obtain(this.context)).requireCacheDataSourceFactory());
            this.mediaSource = this.createMediaSource(dFactory, this.sourceListener, mainHandler, userAgent);
        }

        // The DRM listener is attached before any clipping wrapper, on the subclass's own source;
        // new Handler() binds its callbacks to the current looper, the main one here.
        this.mediaSource.addDrmEventListener(new Handler(), this.drmListener);
        int seekTo = this.playbackRequest.params.startTimeMs;
        int endAt = this.playbackRequest.params.endTimeMs;
        if (seekTo > 0 || endAt > 0) {
            // ClippingMediaSource takes microseconds, hence the factor 1000, and Long.MIN_VALUE is
            // the library's end-of-source value, so a missing end clips only the start. Example:
            // startTimeMs 30000 with endTimeMs 0 clips from 30,000,000 µs to the end.
            long start = seekTo > 0 ? seekTo * 1000L : 0L;
            long end = endAt > 0 && endAt < Integer.MAX_VALUE ? endAt * 1000L : Long.MIN_VALUE;
            this.mediaSource = new ClippingMediaSource(this.mediaSource, start, end);
        }

        DefaultRenderersFactory renderersFactory = (new DefaultRenderersFactory(this.context)).forceEnableMediaCodecAsynchronousQueueing().setExtensionRendererMode(0);
        int minBufferMs = 50000;
        // The second argument of setBufferDurationsMs is the maximum buffer, so bufferingGoalMs
        // raises it but never below 50000: 80000 gives 80000, 30000 gives 50000. Playback starts
        // after 2500 ms buffered, or 5000 ms after a rebuffer.
        if (this.playbackRequest.params.bufferingGoalMs > 0) {
            minBufferMs = Math.max(50000, this.playbackRequest.params.bufferingGoalMs);
        }

        final DefaultLoadControl loadControl = (new DefaultLoadControl.Builder()).setBufferDurationsMs(50000, minBufferMs, 2500, 5000).build();
        this.player = (new ExoPlayer.Builder(this.context, renderersFactory)).setTrackSelector(this.trackSelector).setLoadControl(loadControl).build();
        this.player.addListener(this.playerListener);
        this.player.setVideoSurfaceView(this.surfaceView);
        this.player.addAnalyticsListener(this.decoderListener);
        this.player.addAnalyticsListener(this.statsCollector);
        // Listeners and the surface are attached before prepare, so no callback from preparation
        // arrives ahead of them.
        this.player.setPlayWhenReady(this.playbackRequest.playWhenReady);
        this.player.setPlaybackSpeed(this.playbackRequest.playbackSpeed);
        // false keeps the current position instead of resetting it when the source is set.
        this.player.setMediaSource(this.mediaSource, false);
        this.player.prepare();
    }

    @Override
    public void onAdbEnabled() {
        // May be called from the poller's thread, so both the error and the stop go through the
        // main handler; the error is queued first because message 103 is dropped once stop sets
        // stopped.
        ErrorDetail errDetail = new ErrorDetail("adb", -1, null, null);
        ErrorInfo pe = new ErrorInfo(1202, ErrorMessages.getMessage(1202), errDetail);
        this.handler.obtainMessage(103, pe).sendToTarget();
        this.handler.post(() -> {
            this.stop();
        });
    }

    void logDebug(String query) {
        // Stores the query string as the current request key in the shared RequestKeyStore.
        RequestKeyStore.getInstance().setRequestKey(query);
    }

    void clearRequestKey() {
        RequestKeyStore.getInstance().clearRequestKey();
    }

    @Override
    public void load(VdoInitParams params) {
    }

    /**
     * Starts a session: clears stopped, keeps the request, lets the subclass parse it, restarts
     * the heartbeat as a single chain and replaces any running ADB poller. A new poller starts
     * only when the request disallows ADB debugging and the app is not a debug build.
     */
    @Override
    public void openSession(PlayerApi.PlaybackRequest request) {
        this.stopped = false;
        this.playbackRequest = request;
        this.applyParams(request);
        this.handler.removeCallbacks(this.heartbeatRunnable);
        this.handler.post(this.heartbeatRunnable);
        if (this.adbGuard != null) {
            this.adbGuard.stop();
        }

        if (!request.params.allowAdbDebugging && !VdoUtils.isDebugBuild(this.context)) {
            this.adbGuard = new AdbPoller(this.context);
            this.adbGuard.start(this);
        }

    }

    @Override
    public void stop() {
        // stopped is set first so messages already queued on the main handler are discarded by
        // handleMessage.
        this.stopped = true;
        this.setPlayWhenReady(false);
        if (this.mediaSource != null) {
            this.mediaSource.removeDrmEventListener(this.drmListener);
        }

        try {
            if (this.sessionTracker != null) {
                if (this.statsCollector != null) {
                    SessionLog.logPlaybackStats(this.sessionTracker, this.statsCollector.getPlaybackStats());
                }

                SessionLog.logPlayerEvent(this.sessionTracker, "stop");
                // The final heartbeat is built and sent here, before the counters are reset below.
                this.sessionTracker.sendHeartbeat(this.buildStatsJson());
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        // Offline sessions flag their media id for deletion on stop; the periodic saver had been
        // clearing that flag.
        if (this.playbackRequest != null && this.playbackRequest.params.offlinePlayback && !this.playbackRequest.forceOnline) {
            this.deleteSavedKey(this.playbackRequest.params.mediaId);
        }

        if (this.player != null) {
            this.player.stop();
        }

        if (this.adbGuard != null) {
            this.adbGuard.stop();
        }

        // resumeRunnable and the saver are removed here; the progress and heartbeat runnables keep
        // running until dispose. applyResume restarts the saver for the next session.
        this.handler.removeCallbacks(this.resumeRunnable);
        this.handler.removeCallbacks(this.saveProgressRunnable);
        // Session fields are cleared last; the player object is only stopped here, and buildPlayer
        // replaces it on the next start.
        this.playbackRequest = null;
        this.playbackKey = null;
        this.secondaryKey = null;
        this.tertiaryKey = null;
        this.savedPosition = 0;
        this.mediaInfo = null;
        this.captions.clear();
        this.lastSecond = 0L;
        this.totalPlayed = 0L;
        this.totalCovered = 0L;
        this.secondCoverage = new int[0];
        this.playbackStarted = false;
        this.loaded = false;
    }

    @Override
    public void dispose() {
        // After this the context and workHandler are null and the worker thread is quitting, so
        // any later call that posts to the worker thread throws NullPointerException.
        this.context = null;
        this.listeners.clear();
        this.captions.clear();
        this.cueListener = null;
        this.surfaceView = null;
        this.decoderListener = null;
        this.videoSizeListener = null;
        this.textOutput = null;
        this.playerListener = null;
        this.sourceListener = null;
        if (this.sessionTracker != null) {
            this.sessionTracker.release();
        }

        // The runnables are removed here while their fields still reference them, before those
        // fields are set to null.
        this.handler.removeCallbacks(this.progressRunnable);
        this.handler.removeCallbacks(this.heartbeatRunnable);
        this.handler.removeCallbacks(this.saveProgressRunnable);
        this.playbackStateLive.removeObserver(this.stateObserver);
        this.progressRunnable = null;
        this.heartbeatRunnable = null;
        this.saveProgressRunnable = null;
        this.workHandler.removeCallbacksAndMessages(null);
        // quitSafely stops the looper once due messages are handled; the queue was just emptied,
        // so none remain.
        this.handlerThread.quitSafely();
        this.workHandler = null;
    }

    /**
     * Builds the media source from the prepared data source factory and registers eventListener on
     * eventHandler; an UnsupportedDrmException thrown here makes start fail with a DRM error code.
     */
    protected abstract MediaSource createMediaSource(DataSource.Factory dataSourceFactory, MediaSourceEventListener eventListener, Handler eventHandler, String userAgent) throws UnsupportedDrmException;

    /**
     * Maps a library error to this player's code and message; onPlayerError branches on the
     * returned code.
     */
    protected abstract ErrorInfo toPlayerError(PlaybackException error);

    /**
     * Called from openSession with the new request, before the heartbeat starts.
     */
    protected abstract void applyParams(PlayerApi.PlaybackRequest request);

    /**
     * Called at the start of buildPlayer, only for offline sessions not forced online.
     */
    protected abstract void prepareOffline();

    /**
     * Decodes the base64 payload as UTF-8, parses it into rich-text captions and delivers them to
     * cueListener on the main thread; an empty result posts nothing.
     */
    void dispatchCaptionData(String base64Content) throws JSONException, UnsupportedEncodingException {
        RichTextCaption[] rtcs = VdoUtils.parseRichTextCaptions(new String(Base64.decode(base64Content, 2), "UTF-8"));
        if (rtcs.length == 0) {
            return;
        }

        this.handler.post(() -> {
            // The listener is read when the post runs, so one set or cleared in between is the one
            // used.
            PlayerApi.CueListener listener = this.cueListener;
            if (listener != null) {
                listener.onCues(rtcs);
            }

        });
    }

    /**
     * Logs one record per track, supported ones as yes and unsupported ones as no; any failure is
     * logged and swallowed.
     */
    private void logTrackSupport(Track[] supportedTracks, Track[] unsupportedTracks) {
        try {
            if (this.sessionTracker != null) {
                for (Track st : supportedTracks) {
                    this.logTrack(st, "yes");
                }

                for (Track st : unsupportedTracks) {
                    this.logTrack(st, "no");
                }
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

    }

    /**
     * Sends a JSON object with type, codec, height, width and the support string; relies on the
     * caller having checked sessionTracker.
     */
    private void logTrack(Track track, String isSupported) {
        try {
            JSONObject trackJsonObject = new JSONObject();
            trackJsonObject.put("type", track.type);
            trackJsonObject.put("codec", track.codec);
            trackJsonObject.put("height", track.height);
            trackJsonObject.put("width", track.width);
            trackJsonObject.put("supported", isSupported);
            this.sessionTracker.logTrackInfo(trackJsonObject.toString());
        } catch (JSONException e) {
            VdoUtils.logWarning("VdoExo", "Error while adding track to JSONArray: " + e.getMessage());
        }

    }

    private void notifySpeedChanged(float speed) {
        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            listener.onPlaybackSpeedChanged(speed);
        }

    }

    /**
     * Logs the error with environment info to the session, then passes code, message and detail
     * status code to each listener's onLoadError; pe.detail must not be null.
     */
    private void notifyLoadError(ErrorInfo pe) {
        try {
            if (this.sessionTracker != null) {
                SessionLog.logLoadError(this.sessionTracker, "VdoExo", VdoUtils.getEnvironmentInfo(this.context), pe);
            }
        } catch (JSONException | NullPointerException e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            if (this.playbackRequest != null) {
                listener.onLoadError(this.playbackRequest.params, new ErrorDescription(pe.code, pe.message, pe.detail.statusCode));
            }
        }

    }

    private void notifyError(ErrorInfo pe) {
        try {
            if (this.sessionTracker != null) {
                SessionLog.logError(this.sessionTracker, "VdoExo", VdoUtils.getEnvironmentInfo(this.context), pe);
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            if (this.playbackRequest != null) {
                listener.onError(this.playbackRequest.params, new ErrorDescription(pe.code, pe.message, pe.detail.statusCode));
            }
        }

    }

    /**
     * Not gated on playbackRequest, unlike the load, end and error notifications.
     */
    private void notifyStateChanged(boolean playing, int state) {
        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            listener.onPlayerStateChanged(playing, state);
        }

    }

    private void notifyTracksChanged(Track[] available, Track[] selected) {
        Iterator<VdoPlayer.PlaybackEventListener> listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            VdoPlayer.PlaybackEventListener listener = listenerIterator.next();
            listener.onTracksChanged(available, selected);
        }

    }

    /**
     * Chooses the session's resume position on the worker thread, then posts resumeRunnable and
     * restarts the position saver on the main handler. It needs playbackRequest set; the storage
     * key is the media id or the id decoded from playbackInfo.
     */
    void applyResume(PlayerApi.PositionInfo stateInfo) {
        TokenSource evtTokenSource = TokenSource.NONE;
        this.resumePosition = 0;

        try {
            this.playbackKey = this.playbackRequest.params.playbackInfo == null ? this.playbackRequest.params.mediaId : VdoUtils.decodeVideoId(this.playbackRequest.params.playbackInfo);
        } catch (UnsupportedEncodingException | JSONException e) {
            VdoUtils.logWarning("VdoExo", Log.getStackTraceString(e));
        }

        // The locally stored position wins unless the server timestamp is non-zero and smaller
        // than the local record's age in milliseconds. Example: local 120000 saved 600000 ms ago
        // with server timestamp 300000 gives the server position; timestamp 0 keeps the local one;
        // an unparsable local value gives -1.
        Pair<String, Date> previousState = this.playbackStore.getSavedPosition(this.playbackKey);
        int tokenResume;
        if (previousState != null) {
            try {
                tokenResume = Integer.parseInt(previousState.first);
                evtTokenSource = TokenSource.CLIENT;
                long serverResume = stateInfo.position;
                long serverResumeTime = stateInfo.timestamp;
                long age = System.currentTimeMillis() - previousState.second.getTime();
                if (serverResumeTime != 0L && serverResumeTime < age) {
                    tokenResume = (int)serverResume;
                    evtTokenSource = TokenSource.SERVER;
                }
            } catch (Exception e) {
                tokenResume = -1;
            }
        } else {
            // Without a local record the server position is used and also stored as the local
            // value.
            tokenResume = (int)stateInfo.position;
            this.playbackStore.putServerPosition(this.playbackKey, String.valueOf(tokenResume));
            evtTokenSource = tokenResume != 0 ? TokenSource.SERVER : TokenSource.NONE;
        }

        this.resumePosition = 0;
        // savedTime is resumeTimeMs unless the request has a positive savedPositionMs, so the
        // explicitResume branches are reached only when resumeTimeMs is 0 or negative and taken
        // only when it is exactly 0.
        int explicitResume = this.playbackRequest.params.resumeTimeMs;
        this.autoResumeEnabled = this.playbackRequest.params.isAutoResumeEnabled || Boolean.TRUE.equals(Objects.requireNonNull(Objects.requireNonNull(this.getPlayerOptions().getPlayerConfig()).getFeatureConfig()).getAutoResume());
        int savedTime = this.playbackRequest.params.resumeTimeMs;
        if (this.playbackRequest.savedPositionMs > 0) {
            savedTime = this.playbackRequest.savedPositionMs;
        }

        this.autoResumePending = false;
        // With auto-resume on and no request position, such as resumeTimeMs -1 and savedPositionMs
        // 0, the token position is used and autoResumePending is set; with auto-resume off that
        // case leaves resumePosition at 0.
        if (this.autoResumeEnabled) {
            if (savedTime > 0) {
                VdoUtils.logDebug("VdoExo", "restore to " + savedTime);
                this.resumePosition = savedTime;
                // The reported source is NONE for a savedPositionMs restore and SDK for a
                // resumeTimeMs one.
                evtTokenSource = this.playbackRequest.savedPositionMs != 0 ? TokenSource.NONE : TokenSource.SDK;
            } else if (explicitResume >= 0) {
                VdoUtils.logDebug("VdoExo", "resume to " + explicitResume);
                this.resumePosition = explicitResume;
                evtTokenSource = TokenSource.SDK;
            } else {
                VdoUtils.logDebug("VdoExo", "resume to " + tokenResume);
                this.resumePosition = tokenResume;
                this.autoResumePending = true;
            }
        } else if (savedTime > 0) {
            VdoUtils.logDebug("VdoExo", "restore to " + savedTime);
            this.resumePosition = savedTime;
            evtTokenSource = this.playbackRequest.savedPositionMs != 0 ? TokenSource.NONE : TokenSource.SDK;
        } else if (explicitResume >= 0) {
            VdoUtils.logDebug("VdoExo", "resume to " + explicitResume);
            this.resumePosition = explicitResume;
            evtTokenSource = TokenSource.SDK;
        }

        this.handler.post(this.resumeRunnable);
        // The resume source is reported only for a non-zero position with a known source.
        if (this.sessionTracker != null && evtTokenSource != TokenSource.NONE && this.resumePosition != 0) {
            this.sessionTracker.setResumeSource(evtTokenSource.getValue());
        }

        this.scheduleStateSave();
    }

    /**
     * Walks the cause chain and returns true when an IllegalStateException or
     * IllegalArgumentException message mentions setSurface; null input gives false.
     */
    boolean isSurfaceError(Throwable throwable) {
        for (; throwable != null; throwable = throwable.getCause()) {
            if (throwable instanceof IllegalStateException || throwable instanceof IllegalArgumentException) {
                String msg = throwable.getMessage();
                if (msg != null && msg.contains("setSurface")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Decides whether some secure decoder can play a video format; no listed decoders, or any
     * exception, counts as playable.
     */
    private boolean canDecodeFormat(Format format) {
        try {
            List<MediaCodecInfo> infos = MediaCodecSelector.DEFAULT.getDecoderInfos(format.sampleMimeType, true, false);
            if (infos.isEmpty()) {
                return true;
            }

            for (MediaCodecInfo info : infos) {
                // A decoder qualifies if it supports the format and either, for landscape or
                // square video, reports the size and frame rate as supported, or, for portrait
                // video, the screen is at least as large as the frame.
                if (info.isFormatSupported(format) && (format.width >= format.height && info.isVideoSizeAndRateSupportedV21(format.width, format.height, format.frameRate) || format.height > format.width && this.isScreenLargeEnough(format.width, format.height))) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Compares against the default display's current metrics without swapping axes: a 1080 by 1920
     * frame fits a 1080 by 2340 portrait screen but not a 2340 by 1080 landscape one. No window
     * manager gives false.
     */
    public boolean isScreenLargeEnough(int width, int height) {
        WindowManager windowManager = (WindowManager)this.context.getSystemService("window");
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels >= width && displayMetrics.heightPixels >= height;
        } else {
            return false;
        }
    }

    /**
     * Applies one track choice to the selector. DISABLE_CAPTIONS and SET_ADAPTIVE are matched by
     * identity, and any other track is resolved through the indices in its id; nothing happens
     * before the player and selector exist.
     */
    private void applyTrackSelection(Track track) throws NullPointerException {
        if (this.player != null && this.trackSelector != null) {
            // Disables the last text renderer found; a later caption selection re-enables it
            // through setRendererDisabled(false) below.
            if (track == Track.DISABLE_CAPTIONS) {
                int captionRenderer = -1;

                for(int capIndex = 0; capIndex < this.player.getRendererCount(); ++capIndex) {
                    int rendererType = this.player.getRendererType(capIndex);
                    if (rendererType == 3) {
                        captionRenderer = capIndex;
                    }
                }

                if (captionRenderer >= 0) {
                    this.trackSelector.setParameters(this.trackSelector.getParameters().buildUpon().setRendererDisabled(captionRenderer, true));
                }

            } else if (track == Track.SET_ADAPTIVE) {
                // Returns video to adaptive selection by dropping video overrides and both force
                // flags; the stored quality preference is left unchanged.
                DefaultTrackSelector.Parameters.Builder parameters = this.trackSelector.buildUponParameters().clearOverridesOfType(2).setForceHighestSupportedBitrate(false).setForceLowestBitrate(false);
                this.trackSelector.setParameters(parameters);
                if (this.sessionTracker != null) {
                    this.sessionTracker.logEvent("qualityChange", "");
                }

            } else {
                // The three indices are used as renderer index, group index within that renderer,
                // and track index within the group; if any is negative the choice is logged and
                // ignored.
                int groupIndex = VdoUtils.getGroupIndex(track.id);
                int trackIndex = VdoUtils.getTrackIndex(track.id);
                int sampleIndex = VdoUtils.getSampleIndex(track.id);
                if (groupIndex >= 0 && trackIndex >= 0 && sampleIndex >= 0) {
                    MappingTrackSelector.MappedTrackInfo mappedInfo = this.trackSelector.getCurrentMappedTrackInfo();
                    if (mappedInfo == null) {
                        return;
                    }

                    TrackGroup trackGroup = mappedInfo.getTrackGroups(groupIndex).get(trackIndex);
                    int componentType;
                    if (track.type == Track.TYPE_VIDEO) {
                        componentType = 2;
                    } else if (track.type == Track.TYPE_AUDIO) {
                        componentType = 1;
                    } else if (track.type == Track.TYPE_CAPTIONS) {
                        componentType = 3;
                    } else {
                        componentType = -1;
                    }

                    if (componentType != -1) {
                        // Overrides of the same type are cleared first so only one forced track
                        // per type remains.
                        this.trackSelector.setParameters(this.trackSelector.buildUponParameters().clearOverridesOfType(componentType).setRendererDisabled(groupIndex, false).addOverride(new TrackSelectionOverride(trackGroup, sampleIndex)).build());
                        if (componentType == 2) {
                            int bitRate = trackGroup.getFormat(sampleIndex).bitrate;
                            // The stored quality sits above the chosen bitrate, so when
                            // buildPlayer or collectTracks later uses it as the max video bitrate,
                            // this track still passes.
                            SessionPrefs.getInstance().setQuality(this.context, bitRate + this.adaptiveBitrateFor(bitRate));
                            if (this.sessionTracker != null) {
                                this.sessionTracker.logEvent("qualityChange", "");
                            }
                        }
                    }
                } else {
                    VdoUtils.logWarning("VdoExo", String.format(Locale.US, "bad index + [%d, %d, %d]", groupIndex, trackIndex, sampleIndex));
                }

            }
        }
    }

    /**
     * Returns the margin added to a chosen video bitrate: 1000000 if it equals the highest video
     * bitrate from collectTracks, else 50000. With tracks at 800000 and 2500000, choosing 2500000
     * stores 3500000 and choosing 800000 stores 850000. Calling collectTracks here also brings its
     * side effects.
     */
    private int adaptiveBitrateFor(int bitrate) {
        int maxBitrate = 0;
        for (Track t : this.collectTracks()) {
            if (t.type == Track.TYPE_VIDEO && maxBitrate < t.bitrate) {
                maxBitrate = t.bitrate;
            }
        }

        return bitrate == maxBitrate ? 1000000 : 50000;
    }

    /**
     * Only totalCovered and totalPlayed are exposed, boxed as Long; other keys give null.
     */
    private Object getStatValue(String statKey) {
        switch(statKey) {
            case "totalCovered":
                return this.totalCovered;
            case "totalPlayed":
                return this.totalPlayed;
            default:
                return null;
        }
    }

    /**
     * Runs on a new thread per search: loads and parses the WebVTT file unless cached, filters
     * cues, and posts either an error or the result list to the main thread. Failed loads are not
     * cached, so the next search tries again.
     */
    private void searchSubtitles(final String captionResource, final String query, final SubtitleSearchListener listener) {
        (new Thread(() -> {
            List<SubtitleCue> vdoSubtitleCues = new ArrayList<>();
            SubtitleCueList subtitleCueList;
            if (!this.subtitleCache.containsKey(captionResource)) {
                try {
                    URL subtitleUrl;
                    if (!captionResource.contains("https://") && !captionResource.contains("http://")) {
                        subtitleUrl = new URL("file://" + captionResource);
                    } else {
                        subtitleUrl = new URL(captionResource);
                    }

                    InputStream inputStream = subtitleUrl.openStream();
                    subtitleCueList = (new WebVttParser()).parse(inputStream);
                } catch (Exception parseError) {
                    VdoUtils.logDebug("VdoExo", "Subtitle parser failed with msg:" + parseError.getMessage());
                    (new Handler(Looper.getMainLooper())).post(() -> {
                        if (parseError instanceof UnknownHostException) {
                            listener.onError(SubtitleSearchListener.Error.NETWORK_ERROR);
                        } else if (parseError instanceof MalformedURLException) {
                            listener.onError(SubtitleSearchListener.Error.INVALID_FILE_URL);
                        } else {
                            listener.onError(SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE);
                        }

                    });
                    return;
                }

                vdoSubtitleCues.addAll(subtitleCueList.getCues());
                this.subtitleCache.put(captionResource, subtitleCueList);
            } else if (this.subtitleCache != null && this.subtitleCache.get(captionResource) != null) {
                subtitleCueList = this.subtitleCache.get(captionResource);
                if (subtitleCueList != null) {
                    vdoSubtitleCues.addAll(subtitleCueList.getCues());
                }
            }

            List<SubtitleCue> searchResult = new ArrayList<>();
            Iterator<SubtitleCue> cueIterator = vdoSubtitleCues.iterator();

            while(cueIterator.hasNext()) {
                SubtitleCue cue = cueIterator.next();
                // Matching is a case-insensitive substring test in the default locale; an empty
                // query matches every cue that has text, and cues with null text never match.
                if (cue.getText() != null && cue.getText().toLowerCase().contains(query.toLowerCase())) {
                    searchResult.add(cue);
                }
            }

            (new Handler(Looper.getMainLooper())).post(() -> {
                listener.onResult(searchResult);
            });
        })).start();
    }
}
