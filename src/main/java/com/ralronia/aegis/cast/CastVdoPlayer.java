/*
 * Drives video playback on a Google Cast receiver behind the VdoPlayer interface. The constructor
 * registers one CastEventListener with the session manager, and setRemoteMediaClient swaps the
 * RemoteMediaClient in or out as sessions start, resume, suspend or end. Receiver status and
 * progress callbacks flow into updateInternalState, which maps the Cast player state onto the 1–4
 * playback states and notifies PlaybackEventListeners. load decodes a video id, fetches meta JSON
 * through MetadataFetcher, and loadMedia turns it into a Cast MediaInfo with caption tracks and
 * custom data before asking the receiver to load it. currentLoad is the shared state that ties
 * fetch responses, progress and load notifications to the latest request, and joinSession reuses
 * the custom data stored on the receiver to reattach without reloading.
 */
package com.ralronia.aegis.cast;

import com.ralronia.aegis.core.analytics.ApiUrls;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ralronia.aegis.core.usage.UsageTracker;
import com.ralronia.aegis.core.captions.MetadataFetcher;
import com.ralronia.aegis.core.captions.PlaybackTokens;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google cast implementation of {@link VdoPlayer}
 */
public class CastVdoPlayer implements VdoPlayer {

    private static final String TAG = "CastVdoPlayer";

    /**
     * Used only to reach the SessionManager, both here and in release.
     */
    private final CastContext castContext;
    /**
     * One object serves as session-manager listener, RemoteMediaClient callback and progress
     * listener. release sets it to null.
     */
    private CastEventListener sessionListener;

    /**
     * A copy-on-write set lets listeners be added or removed while a notification loop is
     * iterating, and adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<PlaybackEventListener> listeners;
    /**
     * Bound to the main looper; every load error is delivered through it, so error callbacks
     * arrive asynchronously.
     */
    private final Handler mainHandler;

    /**
     * Null whenever no Cast session is attached, and most getters fall back to cached values in
     * that case.
     */
    private RemoteMediaClient remoteMediaClient;
    // 1 idle, 2 buffering, 3 ready, 4 ended
    private int playbackState;
    /**
     * Mirrors "receiver not paused" and is only refreshed in updateInternalState, not by
     * setPlayWhenReady itself.
     */
    private boolean playWhenReady;

    /**
     * Receives onCastSessionAvailable or onCastSessionUnavailable from setRemoteMediaClient.
     */
    private CastSessionAvailabilityListener sessionAvailabilityListener;

    /**
     * At most one fetch is kept; loadMetaData stops the previous one before starting another.
     */
    private MetadataFetcher metaLoader;
    /**
     * The request currently being loaded or joined; its identity is the tag that metaCallback
     * compares against to drop stale responses.
     */
    private LoadState currentLoad;

    /**
     * Replaced by loadMedia with options parsed from the meta, or reset to defaults if parsing
     * fails.
     */
    private PlayerOption playerOptions = new PlayerOption();
    /**
     * Set by loadMedia to the title parsed from the meta JSON.
     */
    MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * May be null, so every public call checks it before calling logCaller.
     */
    private final UsageTracker sdkGuard;

    /**
     * Updated by updateSessionMatch: true when the receiver's stored playbackInfo equals the
     * current load's.
     */
    MutableLiveData<Boolean> sessionMatches = new MutableLiveData<>();

    /**
     * Listeners and the availability listener are still empty here, so attaching an existing
     * session notifies nobody.
     */
    public CastVdoPlayer(CastContext castContext) {
        this.castContext = castContext;

        this.sessionListener = new CastEventListener();
        this.listeners = new CopyOnWriteArraySet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.sdkGuard = UsageTracker.getInstance(null);

        SessionManager sessionManager = castContext.getSessionManager();
        // Registering before reading the current session means a session that starts in between is
        // still reported to sessionListener.
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        CastSession castSession = sessionManager.getCurrentCastSession();
        RemoteMediaClient mediaClient = (castSession != null) ? castSession.getRemoteMediaClient() : null;
        setRemoteMediaClient(mediaClient);
        // Resets the state that setRemoteMediaClient may have computed; the call below recomputes
        // it from idle, so an idle receiver stays idle rather than being read as ended.
        playbackState = 1;
        updateInternalState();
    }

    /**
     * Register listener to monitor cast session availability on cast device.
     */
    public void setSessionAvailabilityListener(CastSessionAvailabilityListener listener) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Only future changes are reported; a session already attached before this call must be
        // checked with isCastSessionAvailable.
        sessionAvailabilityListener = listener;
    }

    // override methods

    @Override
    public void addPlaybackEventListener(PlaybackEventListener listener) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        listeners.add(listener);
    }

    @Override
    public Track[] getAvailableTracks() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // No track information is exposed for Cast playback, so this and getSelectedTracks return
        // empty arrays.
        return new Track[0];
    }

    @Override
    public long getBufferedTime() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // No buffer information comes from the receiver, so the current position is reported
        // instead.
        return getCurrentTime();
    }

    @Override
    public MediaInfo getCurrentMedia() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // mediaInfo is only set once createMediaInfo succeeds, so this is null before the meta
        // arrives or after it failed.
        return (currentLoad != null) ? currentLoad.mediaInfo : null;
    }

    @Override
    public long getCurrentTime() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // With a client the receiver's approximate position is used; otherwise the value last
        // cached by onProgressUpdated, or 0 with no load at all.
        return (remoteMediaClient != null) ? remoteMediaClient.getApproximateStreamPosition()
                : (currentLoad != null) ? currentLoad.position : 0;
    }

    @Override
    public long getDuration() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Same fallback chain as getCurrentTime, using the duration cached by onProgressUpdated.
        return (remoteMediaClient != null) ? remoteMediaClient.getStreamDuration()
                : (currentLoad != null) ? currentLoad.duration : 0;
    }

    @Override
    public boolean getPlayWhenReady() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        return playWhenReady;
    }

    @Override
    public Object getPlaybackProperty(String key) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // No playback properties are exposed; every key yields null.
        return null;
    }

    @Override
    public float getPlaybackSpeed() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Speed control is unsupported here, so the speed is fixed at 1.0.
        return 1.0f;
    }

    @Override
    public int getPlaybackState() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // One of 1 idle, 2 buffering, 3 ready or 4 ended, as computed by updateInternalState or
        // reset by stop.
        return playbackState;
    }

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    @Override
    public Track[] getSelectedTracks() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        return new Track[0];
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    @Override
    public boolean isAdaptive() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        return false;
    }

    /**
     * Checks if cast session is active and connected. Returns true if player can be loaded.
     */
    public boolean isCastSessionAvailable() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        return remoteMediaClient != null;
    }

    @Override
    public boolean isSpeedControlSupported() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        return false;
    }

    public boolean isVideoPlaying() {
        // Paused and buffering count as playing; only "no client", "no media session" or "idle
        // because finished" give false.
        return (remoteMediaClient != null) && remoteMediaClient.hasMediaSession() &&
                !((remoteMediaClient.getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) &&
                        (remoteMediaClient.getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED));
    }

    /**
     * Support to join ongoing session between caster and receiver. If there is an ongoing session with
     * requested media video, then both devices are synced.
     * @param requestedMediaParams params to join ongoing media
     * @return true if match found, false otherwise
     */
    public boolean joinSession(VdoInitParams requestedMediaParams) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // The field is copied to a local so the checks and calls below use one client even if a
        // session callback replaces the field.
        RemoteMediaClient mediaClient = this.remoteMediaClient;
        if (mediaClient != null) {

            String playbackInfo = null;
            String metaData = null;
            boolean matches = false;
            if (mediaClient.hasMediaSession()) {
                com.google.android.gms.cast.MediaInfo ongoingMediaInfo = mediaClient.getMediaInfo();
                if (ongoingMediaInfo != null) {
                    JSONObject customData = ongoingMediaInfo.getCustomData();
                    // The receiver's custom data was written by buildMediaInfo, which stores
                    // playbackInfo and the meta JSON under these keys.
                    playbackInfo = customData != null ? customData.optString("playbackInfo") : null;
                    metaData = customData != null ? customData.optString("meta") : null;
                    // equals is called on the requested value, so
                    // requestedMediaParams.playbackInfo must be non-null; a match needs exact
                    // string equality.
                    matches = requestedMediaParams.playbackInfo.equals(playbackInfo);
                }
            }

            if (matches) {
                // Reattaches using the meta stored on the receiver, with no metadata fetch and no
                // new load request.
                resumeSession(requestedMediaParams, metaData);
                return true;
            }
        }

        return false;
    }

    @Override
    public void load(VdoInitParams params) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Without a session the request is only logged; listeners receive no error.
        if (remoteMediaClient != null) {
            // Replacing currentLoad makes any fetch still tagged with the previous LoadState be
            // ignored by metaCallback.
            currentLoad = new LoadState(params);
            loadMetaData(currentLoad);
        } else {
            // cannot go on
            Log.w(TAG, "Cannot load, cast session not available");
        }
    }

    @Override
    public void release() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Session-manager and client listeners are detached, but remoteMediaClient and the
        // registered playback listeners are kept.
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);

        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(sessionListener);
            remoteMediaClient.removeProgressListener(sessionListener);
        }

        sessionListener = null;
        sessionAvailabilityListener = null;
    }

    @Override
    public void removePlaybackEventListener(PlaybackEventListener listener) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        listeners.remove(listener);
    }

    @Override
    public void retry() {
    }

    @Override
    public void seekTo(long position) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }
        // A seek is sent only when the receiver reports media status; the position goes through
        // unchanged as milliseconds.
        MediaStatus mediaStatus = getMediaStatus();
        if (mediaStatus != null) {
            remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(position).build());
        }
    }

    @Override
    public void searchInSelectedSubtitle(String query, SubtitleSearchListener callback) {
    }

    @Override
    public void setAutoResumeCallback(AutoResumeCallback autoResumeCallback) {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // The cached playWhenReady is not changed here; it follows once the receiver's status
        // update reaches updateInternalState.
        RemoteMediaClient mediaClient = remoteMediaClient;
        if (mediaClient != null) {
            if (playWhenReady) {
                mediaClient.play();
            } else {
                mediaClient.pause();
            }
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }
    }

    @Override
    public void setSelectedTracks(Track[] tracks) {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }
    }

    @Override
    public void stop() {
        if (sdkGuard != null) {
            sdkGuard.logCaller();
        }

        // Set without notifying listeners, so the next idle status compares against 1 and is not
        // reported as ended.
        playbackState = 1;

        RemoteMediaClient mediaClient = remoteMediaClient;
        if (mediaClient != null) {
            mediaClient.stop();
        }
    }

    // other methods

    public void updateInternalState() {
        RemoteMediaClient mediaClient = remoteMediaClient;
        if (mediaClient == null) {
            return;
        }

        // The Cast player state, read only to detect the first playing or paused status of a load.
        int remoteState = mediaClient.getPlayerState();

        // notify loaded on the first playing or paused state after load
        if (currentLoad != null && !currentLoad.loaded) {
            // The loaded flag makes onLoaded fire once per LoadState; a LoadState created by
            // resumeSession starts unloaded, so joining a playing session fires it on the next
            // status.
            if (remoteState == MediaStatus.PLAYER_STATE_PLAYING || remoteState == MediaStatus.PLAYER_STATE_PAUSED) {
                for (PlaybackEventListener listener : listeners) {
                    listener.onLoaded(currentLoad.params);
                }
                currentLoad.loaded = true;
            }
        }

        int newState = toPlaybackState(remoteMediaClient);
        // idle right after buffering or ready is treated as ended
        if (newState == VdoPlayer.STATE_IDLE) {
            // Example: previous state 3, receiver reports idle, so newState becomes 4. If the
            // previous state was already 4, idle maps back to 1 and listeners see 4 then 1.
            if (playbackState == VdoPlayer.STATE_BUFFERING || playbackState == VdoPlayer.STATE_READY) {
                newState = VdoPlayer.STATE_ENDED;
            }
        }

        // newState can be ended now
        if (currentLoad != null && newState == VdoPlayer.STATE_ENDED) {
            // Fires before onPlayerStateChanged, and once per transition because the next idle
            // status starts from state 4 and maps to 1.
            for (PlaybackEventListener listener : listeners) {
                listener.onMediaEnded(currentLoad.params);
            }
        }

        // Idle, loading and buffering count as playWhenReady true; only a paused receiver gives
        // false.
        boolean newPlayWhenReady = !remoteMediaClient.isPaused();
        // Listeners hear only changes; an identical state and flag pair is not reported again.
        if ((playbackState != newState) || (playWhenReady != newPlayWhenReady)) {
            playbackState = newState;
            playWhenReady = newPlayWhenReady;
            for (PlaybackEventListener listener : listeners) {
                listener.onPlayerStateChanged(newPlayWhenReady, newState);
            }
        }

        // Runs on every status update so sessionMatches follows whichever media the receiver is
        // now playing.
        updateSessionMatch();
    }

    private MediaStatus getMediaStatus() {
        return (remoteMediaClient != null) ? remoteMediaClient.getMediaStatus() : null;
    }

    void updateSessionMatch() {
        // With no media session, no media info or no current load, sessionMatches keeps its
        // previous value.
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            com.google.android.gms.cast.MediaInfo ongoingMediaInfo = remoteMediaClient.getMediaInfo();
            if (ongoingMediaInfo != null) {
                JSONObject customData = ongoingMediaInfo.getCustomData();
                String playbackInfo = (customData != null) ? customData.optString("playbackInfo") : null;
                if (currentLoad != null) {
                    sessionMatches.setValue(currentLoad.params.playbackInfo.equals(playbackInfo));
                }
            }
        }
    }

    private void setRemoteMediaClient(RemoteMediaClient mediaClient) {
        // Passing the same client again is a no-op, which avoids registering duplicate callbacks.
        if (remoteMediaClient == mediaClient) {
            return;
        }

        // The old client is detached before the new one is stored, so no callbacks arrive from two
        // clients at once.
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(sessionListener);
            remoteMediaClient.removeProgressListener(sessionListener);
        }
        remoteMediaClient = mediaClient;

        if (mediaClient != null) {
            mediaClient.registerCallback(sessionListener);
            // Progress is pushed into onProgressUpdated about once every 1000 ms.
            mediaClient.addProgressListener(sessionListener, 1000L);

            // State is synced before the availability callback, so that listener sees the new
            // session's state.
            updateInternalState();
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        } else {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
    }

    /**
     * First stage of load: turns the init params into a meta URL and starts an asynchronous fetch
     * whose result reaches metaCallback.
     */
    private void loadMetaData(LoadState loadState) {

        String videoId;
        try {
            // A malformed playbackInfo ends the load here with error 4101 and no fetch.
            videoId = PlaybackTokens.decodeVideoId(loadState.params.playbackInfo);
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            mainHandler.post(() -> {
                for (PlaybackEventListener listener : listeners) {
                    listener.onLoadError(loadState.params, new ErrorDescription(4101, "init params invalid", -1));
                }
            });
            return;
        }

        if (metaLoader != null) {
            metaLoader.stop();
        }

        metaLoader = new MetadataFetcher();
        // The meta endpoint is the resolved host followed by /api/meta/ and the decoded video id.
        String url = ApiUrls.host("dev.mediahost.example") + "/api/meta/" + videoId;
        // The LoadState is passed as the tag, so the callback can tell whether this request is
        // still current.
        metaLoader.fetch(url, loadState, metaCallback);
    }

    /**
     * Join path: installs a new LoadState built from meta JSON stored on the receiver instead of
     * one fetched from the network.
     */
    private void resumeSession(VdoInitParams params, String metaJson) {
        LoadState loadState = new LoadState(params);
        currentLoad = loadState;

        try {
            loadState.mediaInfo = PlaybackTokens.createMediaInfo(metaJson, loadState.params);
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // Failure to build media info from the stored meta is reported with code 3103.
            ErrorDescription errorDescription = buildError(e, 3103);
            mainHandler.post(() -> {
                // The runnable reads currentLoad when it runs, so it reports whichever load is
                // current at that moment.
                if (currentLoad != null) {
                    for (PlaybackEventListener listener : listeners) {
                        listener.onLoadError(currentLoad.params, errorDescription);
                    }
                }
            });

            return;
        }

        // sync caster view with receiver view while in session
        remoteMediaClient.requestStatus();
    }

    // first supported tech in the meta's order wins; dash only with a license url
    private static String pickDeliveryFormat(String metaJson) throws JSONException {
        // Example: techs ["dash", "hlse"] where the meta lacks a license URL skips dash and
        // returns "hlse"; ["hlse", "dash"] returns "hlse" at once; techs naming neither give null.
        MetaParser metaParser = new MetaParser(metaJson);
        String[] techs = metaParser.getTechs();
        Log.d(TAG, Arrays.toString(techs));
        for (String tech : techs) {
            if ("dash".equals(tech)) {
                boolean hasLicenseUrl;
                try {
                    hasLicenseUrl = metaParser.getWidevineLicenseUrl() != null;
                } catch (JSONException ignored) {
                    hasLicenseUrl = false;
                }
                if (hasLicenseUrl) {
                    return "dash";
                }
            } else if ("hlse".equals(tech)) {
                return "hlse";
            }
        }
        return null;
    }

    // invoked post meta fetch
    private void loadMedia(String metaJson) {
        // Called from metaCallback only while this load is current, but it still bails out if
        // currentLoad was cleared.
        if (currentLoad == null) {
            return;
        }

        final String deliveryFormat;
        try {
            // Format selection and media info creation share one error path, reported as code
            // 3104.
            deliveryFormat = pickDeliveryFormat(metaJson);
            currentLoad.mediaInfo = PlaybackTokens.createMediaInfo(metaJson, currentLoad.params);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));

            ErrorDescription errorDescription = buildError(e, 3104);
            mainHandler.post(() -> {
                if (currentLoad != null) {
                    for (PlaybackEventListener listener : listeners) {
                        listener.onLoadError(currentLoad.params, errorDescription);
                    }
                }
            });

            return;
        }

        // No usable format yields error 1220 and nothing is sent to the receiver.
        if (deliveryFormat == null) {
            Log.e(TAG, "not supported");
            mainHandler.post(() -> {
                if (currentLoad != null) {
                    for (PlaybackEventListener listener : listeners) {
                        listener.onLoadError(currentLoad.params, new ErrorDescription(1220, "no supported media delivery format available", -1));
                    }
                }
            });
            return;
        }

        String manifest;
        String licenseUrl;
        String title;
        String[] posterUrls;
        try {
            // For dash the license URL carries a token built from the init params; for hlse it is
            // null.
            Pair<String, String> pair = buildSources(metaJson, deliveryFormat, currentLoad.params);
            manifest = pair.first;
            licenseUrl = pair.second;

            title = new MetaParser(metaJson).getTitle();
            posterUrls = new MetaParser(metaJson).getPosterUrls();
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // Failures while reading sources, title or posters are reported as code 3105.
            ErrorDescription errorDescription = buildError(e, 3105);
            mainHandler.post(() -> {
                if (currentLoad != null) {
                    for (PlaybackEventListener listener : listeners) {
                        listener.onLoadError(currentLoad.params, errorDescription);
                    }
                }
            });
            return;
        }

        ArrayList<MediaTrack> supportedMediaTracks = new ArrayList<>();

        // Track ids start at 1, so 0 here means no track has been chosen yet.
        long[] activeTracks = new long[1];
        try {
            MetaParser metaParser = new MetaParser(metaJson);
            PlayerOption playerOptions = metaParser.toPlayerOption(currentLoad.params.configMap);

            ArrayList<Caption> captions = new ArrayList<>();
            metaParser.parseCaptions(captions);

            String preferredLang = currentLoad.params.preferredCaptionsLanguage;
            Caption autoDetectedCaption;
            // Automatic caption detection only runs when no preferred language is given.
            if (preferredLang == null) {
                autoDetectedCaption = VdoUtils.findDefaultCaption(null, captions);
            } else {
                autoDetectedCaption = null;
            }

            // caption track ids are odd numbers starting at 1
            int index = 1;
            int autoDetectedIndex = -1;
            // Example: captions en, fr, de get ids 1, 3, 5; with preferred "fr" the active id is
            // 3. If several captions share the preferred language, the last one wins.
            for (Caption cc : captions) {
                int thisId = index;
                index += 2;
                if (preferredLang != null && preferredLang.equals(cc.getLang())) {
                    activeTracks[0] = thisId;
                } else if (cc.equals(autoDetectedCaption)) {
                    autoDetectedIndex = thisId;
                }
                supportedMediaTracks.add(new MediaTrack.Builder(thisId, MediaTrack.TYPE_TEXT)
                        .setName(cc.getLabel())
                        .setSubtype(MediaTrack.SUBTYPE_CAPTIONS)
                        .setContentId(cc.getUrl())
                        .setLanguage(cc.getLang())
                        .build());
            }

            // A preferred language with no matching caption leaves autoDetectedIndex at -1, so
            // activeTracks becomes null and no caption is active.
            if (activeTracks[0] == 0L) {
                if (autoDetectedIndex != -1) {
                    activeTracks[0] = autoDetectedIndex;
                } else {
                    activeTracks = null;
                }
            }

            // Options are replaced only after every step above succeeds.
            this.playerOptions = playerOptions;
        } catch (Exception e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            this.playerOptions = new PlayerOption();
        }


        this.title.setValue(title);

        // playbackInfo and the meta JSON go into the custom data that joinSession and
        // updateSessionMatch later read back.
        com.google.android.gms.cast.MediaInfo mediaInfo = buildMediaInfo(manifest, licenseUrl, deliveryFormat, title, posterUrls, currentLoad.params.playbackInfo, metaJson, supportedMediaTracks);

        // The receiver starts at the requested resume time and autoplays only when the init params
        // ask for it.
        MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setActiveTrackIds(activeTracks)
                .setCurrentTime(currentLoad.params.resumeTimeMs)
                .setAutoplay(currentLoad.params.autoplay)
                .build();

        // The result is not observed here; outcomes arrive through onStatusUpdated and
        // onProgressUpdated.
        remoteMediaClient.load(mediaLoadRequestData);
    }

    // maps the cast player state to 1 idle, 2 buffering or 3 ready
    private static int toPlaybackState(RemoteMediaClient mediaClient) {
        int castPlayerState = mediaClient.getPlayerState();
        int playbackState;

        // Loading and any unknown state are treated as idle, the same as PLAYER_STATE_IDLE.
        switch (castPlayerState) {
            case MediaStatus.PLAYER_STATE_PLAYING:
            case MediaStatus.PLAYER_STATE_PAUSED:
                playbackState = 3;
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                playbackState = 2;
                break;
            case MediaStatus.PLAYER_STATE_LOADING:
            case MediaStatus.PLAYER_STATE_IDLE:
            default:
                playbackState = 1;
                break;
        }
        return playbackState;
    }

    private static Pair<String, String> buildSources(String metaJson, String deliveryFormat, VdoInitParams params) throws JSONException, UnsupportedEncodingException, IllegalArgumentException {
        String manifest;
        String licenseUrl;

        MetaParser metaParser = new MetaParser(metaJson);
        // Dash takes the license URL from the meta and substitutes a token encoded from the init
        // params before returning it.
        if ("dash".equals(deliveryFormat)) {
            licenseUrl = metaParser.getWidevineLicenseUrl();
            String authToken = PlaybackTokens.encodeInitParams(params);
            licenseUrl = PlaybackTokens.substituteToken(licenseUrl, authToken);
            manifest = metaParser.getManifestUrl(deliveryFormat);
        } else if ("hlse".equals(deliveryFormat)) {
            manifest = metaParser.getManifestUrl(deliveryFormat);
            licenseUrl = null;
        } else {
            // Unreachable from loadMedia, which only passes "dash" or "hlse" after a null check.
            throw new IllegalArgumentException();
        }

        return Pair.create(manifest, licenseUrl);
    }

    private static com.google.android.gms.cast.MediaInfo buildMediaInfo(String manifest, String licenseUrl, String deliveryFormat, String title, String[] posterUrls, String playbackInfo, String metaJson, ArrayList<MediaTrack> supportedMediaTracks) {
        final String contentType;

        // Custom data travels with the media to the receiver; licenseUrl is added only for dash.
        JSONObject customData = new JSONObject();
        try {
            customData.put("playbackInfo", playbackInfo);
            customData.put("meta", metaJson);
            if (licenseUrl != null) {
                customData.put("licenseUrl", licenseUrl);
            }
        } catch (JSONException e) {
            // ignore
        }

        // The content type tells the receiver which manifest format the content URL points to.
        if ("dash".equals(deliveryFormat)) {
            contentType = "application/dash+xml";

        } else if ("hlse".equals(deliveryFormat)) {
            contentType = "application/x-mpegURL";

        } else {
            throw new IllegalArgumentException();
        }

        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        // Only the first poster URL is attached as the cover image.
        if (posterUrls != null && posterUrls.length > 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(posterUrls[0])));
        }

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);

        // The manifest URL is the content id, and the stream is marked as buffered rather than
        // live.
        com.google.android.gms.cast.MediaInfo mediaInfo = new com.google.android.gms.cast.MediaInfo.Builder(manifest)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMediaTracks(supportedMediaTracks)
                .setMetadata(mediaMetadata)
                .setCustomData(customData)
                .build();
        return mediaInfo;
    }

    private static ErrorDescription buildError(Exception exception, int errorCode) {
        String msg = exception.getMessage();

        // A missing or empty exception message is replaced by a fixed text, so listeners always
        // get a non-empty message.
        if (msg == null || msg.length() == 0) {
            msg = "meta data in bad format";
        }

        return new ErrorDescription(errorCode, msg, -1);
    }

    /**
     * Routes session lifecycle events to setRemoteMediaClient and receiver status and progress to
     * the player's state handling.
     */
    private final class CastEventListener extends RemoteMediaClient.Callback implements SessionManagerListener<CastSession>,
            RemoteMediaClient.ProgressListener {

        @Override
        public void onAdBreakStatusUpdated() {
            // not yet implemented ...
        }

        @Override
        public void onMetadataUpdated() {
            // not yet implemented ...
        }

        @Override
        public void onPreloadStatusUpdated() {
            // not yet implemented ...
        }

        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {

            // Progress arriving with no current load is dropped; otherwise it is cached for
            // getCurrentTime and getDuration when no client is attached.
            if (currentLoad != null) {
                currentLoad.position = progressMs;
                currentLoad.duration = durationMs;

                for (PlaybackEventListener listener : listeners) {
                    listener.onProgress(progressMs);
                }
            }
        }

        @Override
        public void onQueueStatusUpdated() {
            // not yet implemented ...
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            // ignore
        }

        @Override
        public void onStatusUpdated() {
            // Every receiver status change re-runs the state mapping and the session match check.
            updateInternalState();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            Log.e(TAG, "Session Ended " + session.getSessionId());
            // Clearing the client also tells the availability listener the session is gone;
            // onSessionEnding below only logs.
            setRemoteMediaClient(null);

        }

        @Override
        public void onSessionEnding(CastSession session) {
            Log.e(TAG, "Session Ended " + session.getSessionId());
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            Log.e(TAG, "Session resume failed. Error code " + error);

        }

        /**
         * The resumed session's client replaces the old one, with callbacks registered again on
         * it.
         */
        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // monitors cast connection existence
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            Log.e(TAG, "Session start failed. Error code " + error);

        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // monitors cast connection existence
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            // Suspension is treated like an end: the client is detached until the session resumes.
            setRemoteMediaClient(null);
        }
    }

    /**
     * Per-request state; its identity, not its contents, decides whether a metadata response is
     * still wanted.
     */
    private static final class LoadState {

        final VdoInitParams params;
        /**
         * The player's own MediaInfo type, built by PlaybackTokens.createMediaInfo, distinct from
         * the Cast MediaInfo sent to the receiver.
         */
        MediaInfo mediaInfo;
        boolean loaded;
        long position;
        long duration;

        LoadState(VdoInitParams params) {
            this.params = params;
        }
    }

    /**
     * Responses for a replaced LoadState are ignored; a success that arrives after the session is
     * lost is also dropped without an error.
     */
    private MetadataFetcher.Callback metaCallback = new MetadataFetcher.Callback() {
        @Override
        public void onSuccess(Object tag, int httpCode, String response) {
            if (currentLoad == tag && remoteMediaClient != null) {
                loadMedia(response);
            }
        }

        @Override
        public void onError(Object tag, int httpCode, String errorBody, Throwable networkError) {
            if (currentLoad == tag) {
                Log.e(TAG, "not received " + ((networkError != null) ? networkError.toString() : ""));

                VdoInitParams params = ((LoadState) tag).params;

                final int errorCode;
                // Example: HTTP 404 gives 5122, 503 gives 5123, no HTTP status with an IOException
                // gives 5124, and anything else gives 5120.
                if (httpCode >= 400 && httpCode < 500) {
                    errorCode = 5122;
                } else if (httpCode >= 500 && httpCode < 600) {
                    errorCode = 5123;
                } else if (networkError instanceof IOException) {
                    errorCode = 5124;
                } else {
                    errorCode = 5120;
                }

                // The HTTP code is passed through as the third field of the error description.
                final ErrorDescription errorDescription = new ErrorDescription(errorCode, "error getting meta data", httpCode);
                mainHandler.post(() -> {
                    for (PlaybackEventListener listener : listeners) {
                        listener.onLoadError(params, errorDescription);
                    }
                });
            }
        }
    };
}
