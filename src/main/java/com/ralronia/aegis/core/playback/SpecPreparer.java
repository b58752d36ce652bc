/*
 * Turns a playback request into a ready-to-play spec for a listener, or into an error code.
 * `start` resolves the media id, may open an analytics session and checks for a downloaded
 * license. It then loads the meta JSON, either from local offline storage or over the network
 * through `MetaFetcher`. If that JSON names an integrity cloud id, a Play Integrity token is
 * fetched first. The stream type is then chosen on a short-lived background thread, and
 * `notifyReady` runs on the main looper to build the `PlaybackRequest`. `start` and the async
 * callbacks share the mutable fields `download`, `savedOffline`, `forceOnline`, `specData` and
 * `released`. After `release`, pending main-thread results are dropped.
 */
package com.ralronia.aegis.core.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.exoplayer.offline.Download;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.analytics.ApiUrls;
import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.analytics.SessionFactory;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.integrity.PlayIntegrityHandler;
import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.config.MetaFetcher;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.config.PlayerOptions;
import com.ralronia.aegis.core.session.SessionPrefs;
import com.ralronia.aegis.core.util.DrmInfoCache;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.player.PlaybackState;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives meta fetch results as a `MetaFetcher.Callback` and integrity results as a
 * `PlayIntegrityHandler.IntegrityCallback`. Both lead into `loadSpec`, `notifyReady` or
 * `notifyError`.
 */
public final class SpecPreparer implements MetaFetcher.Callback, PlayIntegrityHandler.IntegrityCallback {
    private static final String TAG = "LoadSpecPreparer";

    /**
     * Each callback passes back the `owner` object given to `start` unchanged, so a caller can
     * tell which start call a result belongs to.
     */
    interface SpecListener {
        void onSpecReady(
                Object ownerToken,
                PlayerApi.PlaybackRequest request, StreamType streamType,
                PlaybackSession playbackSession
        );

        void onSpecError(Object ownerToken, ErrorDescription error);
    }

    /**
     * Used after construction for broadcast unregistering, speed preferences, integrity checks and
     * network type lookup.
     */
    private final Context appContext;
    /**
     * Local store that `buildOfflineKeyJson` and `loadOfflineSpec` read meta, annotation code, key
     * set id and `manf` from when no `Download` entry is present.
     */
    private final ErrorReporter offlineStore;
    /**
     * Saved state from an earlier player. When non-null it overrides autoplay, start position,
     * captions, tracks and speed in `notifyReady`.
     */
    private final PlaybackState playbackState;
    private final SpecListener listener;

    private final MetaFetcher metaFetcher;

    /**
     * Stays null when analytics are disabled or session creation fails. The `SessionLog` calls and
     * `sendSessionDetails` receive it as it is.
     */
    private PlaybackSession analyticsSession;
    private Object owner;

    /**
     * Media id from `getMediaIdentifier`. It is the key for download lookups and the meta URL
     * path, and it is reused by the retry receiver.
     */
    private String mediaToken;
    /**
     * Last meta URL, either built by `fetchMeta` or reported by `onResult`. `handleMetaError`
     * copies it into the error detail.
     */
    private String metaRequestUrl;
    /**
     * Raw meta JSON from the last successful online fetch. A retry broadcast replays it instead of
     * refetching, and `onToken` and the integrity `onError` use it.
     */
    private String specData;
    /**
     * Set by `checkOfflineLicense` in `start` and may be replaced by `loadDownload` in
     * `notifyReady`. When non-null, offline meta and keys come from its request data instead of
     * `offlineStore`.
     */
    private Download download = null;
    /**
     * True when the download's request data carries `"saved_offline": true`. It forces the offline
     * meta path even without `offlinePlayback`, and it makes `buildKeySetJson` return `{}`.
     */
    private boolean savedOffline = false;
    private final VdoInitParams initParams;

    /**
     * Checked at the top of every async continuation so that nothing reaches the listener after
     * `release`.
     */
    private boolean released = false;

    // set when offline playback has no saved download and falls back to the online meta fetch
    private boolean forceOnline = false;

    /**
     * Re-runs preparation on the local broadcast `vdo-action-retry-playback`. If meta JSON was
     * already received, only the integrity and stream-type steps are repeated.
     */
    private final BroadcastReceiver retryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (released) return;

            if (specData != null) {
                fetchSpecData(specData);
            } else {
                fetchMeta(mediaToken, initParams.customPlayerId);
            }
        }
    };

    /**
     * Main-looper handler used by `loadSpec` to deliver `notifyReady`. `release` clears its
     * pending posts.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    public SpecPreparer(
            @NonNull Context context, @NonNull VdoInitParams initParams,
            PlaybackState playbackState, @NonNull ErrorReporter offlineStore,
            SpecListener listener
    ) {
        this.appContext = context;
        this.initParams = initParams;
        this.playbackState = playbackState;
        this.offlineStore = offlineStore;
        this.listener = listener;

        metaFetcher = new MetaFetcher(context);
        // The receiver is registered here and stays registered until `release`, so each instance
        // must be released to unregister it.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(retryReceiver, new IntentFilter("vdo-action-retry-playback"));
    }

    /**
     * Sets the flag first, so callbacks already on their way see it and return. It then detaches
     * the retry receiver, releases the fetcher and drops queued `notifyReady` posts.
     */
    public void release() {
        released = true;
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(retryReceiver);
        metaFetcher.release();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs the whole preparation, ending in one listener call. It can finish early in three ways:
     * an invalid id reports code 4101, an expired offline license has already reported code 6187,
     * or the instance is released before the fetch. It must not be called after `release`.
     */
    public void start(Context context, @NonNull Object owner) {
        if (released) throw new IllegalStateException();

        this.owner = owner;

        try {
            // Decoding failures from `playbackInfo` land in the catch below and end preparation
            // with code 4101.
            this.mediaToken = getMediaIdentifier(initParams);
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            ErrorDetail errorDetail =
                    new ErrorDetail("InvalidPI", -1, null, e.getMessage());
            notifyError(new ErrorInfo(4101,
                    ErrorMessages.getMessage(4101), errorDetail), null);
            return;
        }

        if (!initParams.disableAnalytics) {
            try {
                String mediaId = this.mediaToken;
                // A token that is only whitespace counts as absent.
                boolean isOtpPresent = initParams.token != null && !initParams.token.trim().isEmpty();
                String viewerId = SessionFactory.getViewerId(context);
                analyticsSession = SessionFactory.createSession(
                        context,
                        mediaId, initParams.playbackInfo, initParams.token, isOtpPresent, viewerId,
                        initParams.customPlayerId
                );
            } catch (PlaybackSession.SessionException e) {
                // session creation error should not affect playback init
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            }
        }

        // check for offline setup for possible use offline video
        if (initParams.offlinePlayback || savedOffline) {
            // This call also fills `download` and `savedOffline`, which `fetchMeta` reads below to
            // pick the offline or online path.
            Pair<Boolean, Boolean> result = checkOfflineLicense(mediaToken, context);
            boolean hasOfflineLicense = result.first;
            boolean isExpired = result.second;

            // No usable download but online credentials present: fall back to the online fetch.
            // Without a download and without credentials, it continues to the offline-store path
            // instead.
            if (!hasOfflineLicense && initParams.token != null && initParams.playbackInfo != null) {
                forceOnline = true;
            } else if (isExpired) return;
        }

        // DRM properties are read off the calling thread. Any failure there is only logged and
        // does not affect playback.
        HandlerThread fetchHandlerThread = new HandlerThread("LoadSpecPreparer-cdm");
        fetchHandlerThread.start();
        new Handler(fetchHandlerThread.getLooper()).post(() -> {
            try {
                DrmInfoCache drmInfoCache = DrmInfoCache.getInstance();
                SessionLog.recordDrmProperties(analyticsSession, drmInfoCache.getDrmProperties());
            } catch (Exception exc) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(exc));
            }
        });
        // `quitSafely` still runs the task already posted, then lets the thread end, so one thread
        // is used per start call.
        fetchHandlerThread.quitSafely();

        if (!released) {
            fetchMeta(mediaToken, initParams.customPlayerId);
        }
    }

    /**
     * Runs on the main thread. It resolves start position, speed, autoplay and Widevine key
     * config, then hands a `PlaybackRequest` to the listener. If the offline key config cannot be
     * built, it reports code 6102 instead.
     */
    void notifyReady(
            final StreamType streamType, final String specJson,
            final String annotationCode, final IntegrityToken token
    ) {
        try {
            SessionLog.recordStreamType(analyticsSession, streamType.getValue());
        } catch (Exception e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
        }

        float playbackSpeed = 1.0f;
        int intentPlaybackTimeMs = 0;
        Track[] nonAdaptiveSelectedTracks = null;
        boolean wasPlaying;
        String captionsOverride = null;
        // Saved state wins over `initParams.autoplay` and the meta-derived speed.
        if (playbackState != null) {
            // save state based initialization
            intentPlaybackTimeMs = (int) playbackState.playbackTimeMs;
            captionsOverride = playbackState.captionsOverride;
            nonAdaptiveSelectedTracks = playbackState.nonAdaptiveSelectedTracks;
            playbackSpeed = playbackState.playbackSpeed;
            wasPlaying = playbackState.wasPlaying;
        } else {
            wasPlaying = initParams.autoplay;

            // pick the speed option nearest to the speed the user last used
            try {
                MetaParser specParser = new MetaParser(specJson);
                PlayerOptions playerOptions = Objects.requireNonNull(specParser.toPlayerOption(initParams.configMap).getPlayerConfig()).build();

                if (playerOptions != null && Boolean.TRUE.equals(playerOptions.getConserveSpeedAcrossSession())) {
                    final float lastSpeed = SessionPrefs.getInstance().getSpeed(appContext);
                    // Any option within 1023 of the last speed can replace the default of 1.0.
                    // With options 0.5, 1.0, 1.5, 2.0 and a last speed of 1.3, the gaps are 0.8,
                    // 0.3, 0.2 and 0.7, so 1.5 is picked. The strict `<` keeps the earlier option
                    // on a tie.
                    double smallestDifference = 1023;
                    for (double speed : playerOptions.getPlaybackSpeedOptions()) {
                        double currentDifference = speed - lastSpeed;
                        if (Math.abs(currentDifference) < smallestDifference) {
                            playbackSpeed = (float) speed;
                            smallestDifference = Math.abs(currentDifference);
                        }
                    }
                }
            } catch (JSONException e) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            }
        }

        String widevineConfigJson = null;
        // Key config is built only for offline DASH. The online fallback sets `forceOnline`, so it
        // skips this and leaves the config null.
        if (StreamType.DASH == streamType && initParams.offlinePlayback && !forceOnline) {
            try {
                // Without a `Download` entry, the key set id and `manf` come from `offlineStore`.
                // Otherwise they come from the download's own key set id.
                if (download == null){
                    widevineConfigJson = buildOfflineKeyJson(offlineStore, initParams.mediaId);
                } else {
                    widevineConfigJson = buildKeySetJson();
                }
            } catch (JSONException | SQLiteException | IllegalStateException e) {
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
                reportException(e, specJson);
                return;
            }
        }

        // for media cached in app during online playback.
        boolean isModeForOnlinePlaybackCache = false;
        // `loadDownload` runs only when the earlier conditions hold. As a side effect it reassigns
        // `download`, so the request below carries whatever download it found, or null.
        if(!savedOffline && initParams.token != null && initParams.playbackInfo != null && !loadDownload()){
            isModeForOnlinePlaybackCache = true;
        }
        PlayerApi.PlaybackRequest playbackRequest = new PlayerApi.PlaybackRequest(
                initParams, specJson, token,
                intentPlaybackTimeMs, captionsOverride, nonAdaptiveSelectedTracks, null, annotationCode,
                widevineConfigJson, download, savedOffline, isModeForOnlinePlaybackCache,
                playbackSpeed, wasPlaying);
        listener.onSpecReady(owner, playbackRequest, streamType, analyticsSession);
    }

    /**
     * A saved-offline download gets `{}`. Otherwise the download's key set id is Base64-encoded
     * into the same `ext_kt`/`ext_k` shape as `buildOfflineKeyJson`, with an empty `ext_manf`.
     */
    private String buildKeySetJson() throws JSONException, SQLiteException, IllegalStateException {
        // saved offline downloads get an empty json object
        if(savedOffline) return new JSONObject().toString();

        // encode the key set id
        String ksid = Base64.encodeToString(download.request.keySetId, Base64.DEFAULT);
        if (ksid == null) {
            throw new IllegalStateException("Invalid entry");
        }
        JSONObject configJson = new JSONObject();
        configJson.put("ext_manf", "");
        configJson.put("ext_kt", "ksid");
        configJson.put("ext_k", ksid);
        return configJson.toString();
    }

    /**
     * Returns (has license, is expired). A null id, no download, or any exception gives (false,
     * false). A saved-offline download gives (true, false) without an expiry check. Otherwise it
     * returns (true, expired), and code 6187 is reported before an expired result is returned.
     */
    private synchronized Pair<Boolean, Boolean> checkOfflineLicense(
            @Nullable String playerId, @NonNull Context context
    ) {
        if (playerId == null) return new Pair<>(false, false);

        DownloadTracker downloadTracker = DownloadComponents.getTracker(context);
        try {
            // The field is assigned here even when the result is null, which clears any earlier
            // download.
            download = downloadTracker.getDownload(playerId);
            if (download == null) return new Pair<>(false, false);

            savedOffline = isSavedOffline(download);
            if (!savedOffline) {
                boolean isExpired = DownloadStatus.getDownloadStatus(download).isExpired(context);
                if (isExpired) {
                    String errorDetailMessage = "DRM KEYS EXPIRED";
                    ErrorDetail errorDetail = new ErrorDetail(errorDetailMessage, -1, null, null);
                    notifyError(new ErrorInfo(6187,
                            ErrorMessages.getMessage(6187), errorDetail), null);
                }
                return new Pair<>(true, isExpired);
            } else {
                return new Pair<>(true, false);
            }
        } catch (Exception exc) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(exc));
            // Lookup failures are reported to the error reporter, and playback proceeds as if
            // there were no download.
            ErrorReporter.getInstance(context).report(exc, null, true);
            return new Pair<>(false, false);
        }
    }

    /**
     * Reads offline meta and annotation code on a background thread, then posts the outcome to the
     * main looper. `assetId` is only used for the `offlineStore` lookups.
     */
    private void loadOfflineSpec(final String assetId) {
        HandlerThread fetchHandlerThread = new HandlerThread(TAG);
        fetchHandlerThread.start();
        new Handler(fetchHandlerThread.getLooper()).post(() -> {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            Exception exc = null;
            String metaJson = null;
            String annotationCode = null;
            try {
                // With no download, both values come from `offlineStore`. A null meta there ends
                // in `handleOfflineMetaError(null)`.
                if (download == null){
                    // no download entry: read from the offline store
                    metaJson = offlineStore.getMeta(assetId);
                    annotationCode = offlineStore.getAnnotationCode(assetId);
                } else {
                    // read from the download request data
                    metaJson = getDssMeta();
                    annotationCode = getAnnotationCode();
                }
                VdoUtils.logDebug(TAG, "got : " + metaJson);
            } catch (Exception e) {
                exc = e;
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            }
            final String metaJsonFinal = metaJson;
            final Exception exceptionFinal = exc;
            final String annotationCodeFinal = annotationCode;
            // Null meta, whether from an exception or simply absent, goes to the error branch.
            // Offline playback never requests an integrity token here.
            if (metaJsonFinal != null) {
                uiHandler.post(() -> {
                    if (released) return;
                    loadSpec(metaJsonFinal, annotationCodeFinal, null);
                });
            } else {
                uiHandler.post(() -> {
                    if (released) return;
                    handleOfflineMetaError(exceptionFinal);
                });
            }
        });
        // The posted read still runs before the looper stops.
        fetchHandlerThread.quitSafely();
    }

    /**
     * Parses the download's request data as UTF-8 JSON. Invalid JSON or a missing `saved_offline`
     * key yields false.
     */
    public boolean isSavedOffline(Download download) {
        JSONObject pgResponseJson = null;
        try {
            pgResponseJson = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
        }
        boolean saved_offline = false;
        if (pgResponseJson != null) {
            saved_offline = pgResponseJson.optBoolean("saved_offline", false);
        }
        return saved_offline;
    }

    /**
     * Records session details on the calling thread, then picks the stream type on a background
     * thread. Offline playback that is not forced online always uses DASH. Otherwise the type
     * comes from the meta JSON, where a parse error reports code 3102 and no match reports code
     * 1220.
     */
    private void loadSpec(
            final String specJson, final String annotationCode, final IntegrityToken integrityToken
    ) {
        {
            try {
                // Analytics parsing failures are logged and do not stop preparation.
                sendSessionDetails(analyticsSession, specJson, initParams);
            } catch (Exception e) {
                // should not affect playback init flow
                VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
            }
        }
        HandlerThread fetchHandlerThread = new HandlerThread("bgThread");
        fetchHandlerThread.start();
        new Handler(fetchHandlerThread.getLooper()).post(() -> {
            final StreamType streamType;
            if(initParams.offlinePlayback && !forceOnline) {
                // for offline playback we rely on dash manifest and dash media mimes only.
                streamType = StreamType.DASH;
            } else {
                try {
                    streamType = selectTechnology(specJson, initParams.techOverride, initParams.token);
                } catch (JSONException e) {
                    VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
                    // This report and the unsupported-tech report below run on the background
                    // thread, so `onSpecError` reaches the listener on that thread.
                    reportLoadError(e, specJson);
                    return;
                }
            }

            if(streamType == null) {
                reportUnsupportedTech(specJson);
                return;
            }

            // Success hops back to the main looper. Pending posts here are removed by `release`.
            mainHandler.post(() -> {
                if (released) return;
                notifyReady(streamType, specJson, annotationCode, integrityToken);
            });
        });
        fetchHandlerThread.quitSafely();
    }

    /**
     * Reports code 1220 along with the meta JSON it was chosen from.
     */
    private void reportUnsupportedTech(String specJson) {
        VdoUtils.logWarning(TAG, "not supported");
        String errorDetailMessage = "UnsupportedTech";
        ErrorDetail errorDetail = new ErrorDetail(errorDetailMessage, -1, null, null);
        notifyError(new ErrorInfo(1220,
                ErrorMessages.getMessage(1220), errorDetail), specJson);
    }

    /**
     * Reports code 6102 with the exception's simple class name and message as detail.
     */
    private void reportException(Exception exc, String specJson) {
        String errorDetailMessage = exc.getClass().getSimpleName();
        ErrorDetail errorDetail = new ErrorDetail(errorDetailMessage, -1, null, exc.getMessage());
        notifyError(new ErrorInfo(6102,
                ErrorMessages.getMessage(6102), errorDetail), specJson);
    }

    @Override
    public void onResult(Object arg, int responseCode, String string, long elapsedMillis, String requestUrl) {
        VdoUtils.logDebug(TAG, "received");
        // The response is stored before the `released` check, so a later retry broadcast can reuse
        // it.
        specData = string;
        metaRequestUrl = requestUrl;
        SessionLog.recordMetaElapsed(analyticsSession, elapsedMillis);
        if (released) return;
        fetchSpecData(string);
    }

    @Override
    public void onError(Object arg, int responseCode, String string, Throwable error, String requestUrl) {
        VdoUtils.logWarning(TAG, "not received " + (error != null ? error.toString() : ""));
        if (released) return;
        handleMetaError(responseCode, string, error);
    }

    /**
     * Logs each fetch retry to analytics as URL, status and Cronet flag. A JSON failure while
     * building the entry is ignored.
     */
    @Override
    public void onRetry(Object arg, int responseCode, String requestUrl, boolean isCronetEnabled) {
        try {
            JSONObject fetchDetails = new JSONObject();
            fetchDetails.put("metaUrl", requestUrl);
            fetchDetails.put("statusCode", responseCode);
            fetchDetails.put("isCronetEnabled", isCronetEnabled);
            SessionLog.recordMetaFetch(analyticsSession, fetchDetails);
        } catch (JSONException jsonException) {

        }
    }

    // called after play integrity finishes
    @Override
    public void onToken(IntegrityToken token) {
        // Only the token length is logged.
        VdoUtils.logDebug(TAG, "SNResponse: " + (token.getTokenOrKey().length()));
        if (released) return;
        // The token path never carries an annotation code. Instead, the spec stored by `onResult`
        // is loaded with the token attached.
        loadSpec(specData, null, token);
    }

    // called after play integrity failure
    @Override
    public void onError(ErrorInfo error) {
        // Integrity failures go straight to the listener with the error they came with, tagged
        // with the current meta JSON.
        VdoUtils.logWarning(TAG, "SN failure " + error.detail.toString());
        if (released) return;
        notifyError(error, specData);
    }

    /**
     * The offline branch ignores both arguments and uses `initParams.mediaId`. The online branch
     * builds the meta URL from them. For example, asset `abc` and player `p1` end in
     * `/api/meta/abc/player/p1`, and an empty or null player leaves off the `/player/` part.
     */
    private void fetchMeta(String assetId, String player) {
        if((initParams.offlinePlayback || savedOffline) && !forceOnline) {
            loadOfflineSpec(initParams.mediaId);
        }else {
            metaRequestUrl = ApiUrls.host("dev.meta-service.example") + "/api/meta/" + assetId;
            if (player != null && !player.isEmpty()) {
               metaRequestUrl += "/player/" + player;
            }
            metaFetcher.fetch(metaRequestUrl, initParams, this);
        }
    }

    /**
     * A non-blank integrity cloud id in the meta starts a Play Integrity check, whose result
     * returns through `onToken` or `onError`. A missing, blank or unparsable id goes straight to
     * `loadSpec` without a token.
     */
    private void fetchSpecData(String specJson) {
        String annotationCode = null;
        try {
            annotationCode = new MetaParser(specJson).getIntegrityCloudId();
        } catch (JSONException e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
        }
        if (annotationCode == null || annotationCode.trim().isEmpty()) {
            loadSpec(specJson, null, null);
        } else {
            new PlayIntegrityHandler(appContext, initParams.token, annotationCode).start(this);
        }
    }

    /**
     * No exception means the meta was absent (code 4102). A `JSONException` gives code 3101, and
     * any other exception gives code 5125.
     */
    private void handleOfflineMetaError(@Nullable Exception exc) {
        int vdoErrorCode;
        if (exc == null) {
            vdoErrorCode = 4102;
        } else if (exc instanceof JSONException) {
            vdoErrorCode = 3101;
        } else {
            vdoErrorCode = 5125;
        }
        String detailMessage = exc == null ? "NoOfflineMeta" : exc.getClass().getSimpleName();
        String errorDetailMessage = exc == null ? null : exc.getMessage();
        ErrorDetail errorDetail = new ErrorDetail(detailMessage, -1, null, errorDetailMessage);
        notifyError(new ErrorInfo(vdoErrorCode, ErrorMessages.getMessage(vdoErrorCode),
                errorDetail), null);
    }

    /**
     * HTTP status ranges are tested before the exception type. A 404 gives 5122 and a 503 gives
     * 5123, even with an `IOException`. Any other status with an `IOException` gives 5124, and
     * everything else gives 5120.
     */
    private void handleMetaError(int responseCode, String errorMessage, Throwable error) {
        int vdoErrorCode;
        if (responseCode >= 400 && responseCode < 500) {
            vdoErrorCode = 5122;
        } else if (responseCode >= 500 && responseCode < 600) {
            vdoErrorCode = 5123;
        } else if (error instanceof IOException) {
            vdoErrorCode = 5124;
        } else {
            vdoErrorCode = 5120;
        }
        String detailMessage = error == null ? "MetaFetchFailure" : error.getClass().getSimpleName();
        ErrorDetail errorDetail = new ErrorDetail(detailMessage, responseCode, metaRequestUrl, errorMessage);
        notifyError(new ErrorInfo(vdoErrorCode, ErrorMessages.getMessage(vdoErrorCode),
                errorDetail), null);
    }

    /**
     * Code 3102 uses the exception message when it has one, else the stock message for 3102.
     */
    private void reportLoadError(Exception e, String specJson) {
        String message = e.getMessage();
        if (message == null || message.length()== 0) message = ErrorMessages.getMessage(3102);
        ErrorDetail errorDetail = new ErrorDetail(e.getClass().getSimpleName(), -1, null, message);
        notifyError(new ErrorInfo(3102, message, errorDetail), specJson);
    }

    /**
     * Records the error to analytics first; a failure there is only logged. The listener then gets
     * code, message and the detail's status code.
     */
    private void notifyError(ErrorInfo error, String specJson) {
        try {
            SessionLog.recordError(
                    analyticsSession, TAG, VdoUtils.getNetworkTypeName(appContext), error);
        } catch (Exception e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
        }
        ErrorDescription errorDescription;
        errorDescription = new ErrorDescription(error.code, error.message, error.detail.statusCode);

        listener.onSpecError(owner, errorDescription);
    }

    // returns null if no supported tech is found
    @Nullable
    private static StreamType selectTechnology(String specJson, String[] techOverride, String otp)
            throws JSONException {
        MetaParser specParser = new MetaParser(specJson);
        // Techs are tried in the filtered order, and the first acceptable one wins.
        String[] techs = VdoUtils.applyFilter(specParser.getTechs(), techOverride);
        VdoUtils.logDebug(TAG, Arrays.toString(techs));

        for (String tech : techs) {
            if("dash".equals(tech)) {
                boolean hasWidevineLicenseUrl;
                try {
                    hasWidevineLicenseUrl = specParser.getWidevineLicenseUrl() != null;
                } catch (JSONException e) {
                    hasWidevineLicenseUrl = false;
                }
                // DASH is accepted if the meta has no Widevine license URL, or if the device
                // supports Widevine. Otherwise the loop goes on to later techs. For example, with
                // `["dash","hlse"]`, a license URL present and no Widevine support, the result
                // comes from the `hlse` entry.
                if( !hasWidevineLicenseUrl || VdoUtils.isWidevineSupported()) {
                    return StreamType.DASH;
                }
            } else if("hlse".equals(tech)){
                // `hlse` ends the search either way: HLSE normally, but null when the token is a
                // two-part version, even if later techs remain.
                return !VdoUtils.isTwoPartVersion(otp) ? StreamType.HLSE : null;
            }
        }

        // Reached when no listed tech matched, including an empty list and names other than `dash`
        // and `hlse`.
        return null;
    }

    /**
     * Both the key set id and `manf` must be stored. If either is null, it throws, and
     * `notifyReady` turns that into code 6102.
     */
    private static String buildOfflineKeyJson(ErrorReporter store, String id)
            throws JSONException, SQLiteException, IllegalStateException {
        String ksid = store.getKeySetId(id);
        String manf = store.getManf(id);
        if (ksid == null || manf == null) throw new IllegalStateException("Invalid entry");

        JSONObject keyJson = new JSONObject();
        keyJson.put("ext_manf", manf);
        keyJson.put("ext_kt", "ksid");
        keyJson.put("ext_k", ksid);
        return keyJson.toString();
    }

    private static String getMediaIdentifier(VdoInitParams initParams)
            throws UnsupportedEncodingException, JSONException, IllegalArgumentException {
        // Offline playback uses the given media id as it is. Online playback decodes it from
        // `playbackInfo`, which may throw.
        if (initParams.offlinePlayback) {
            return initParams.mediaId;
        } else {
            return VdoUtils.decodeVideoId(initParams.playbackInfo);
        }
    }

    /**
     * Does nothing without a session. It logs the raw meta, then id, title, duration and techs. An
     * unreadable tech list is sent as empty.
     */
    private static void sendSessionDetails(
            PlaybackSession session, String specJson, VdoInitParams initParams
    ) throws JSONException, UnsupportedEncodingException, IllegalArgumentException {
        if (session == null) return;

        SessionLog.recordSpec(session, specJson);

        String mediaId =
                initParams.offlinePlayback? initParams.mediaId : VdoUtils.decodeVideoId(initParams.playbackInfo);
        MetaParser specParser = new MetaParser(specJson);
        String title = specParser.getTitle();
        String[] techs = new String[0];
        try {
            techs = specParser.getTechs();
        } catch (JSONException ignore) {}
        int duration = 0;
        // Duration becomes whole seconds, truncated: 90500 ms gives 90. Zero or negative stays 0.
        long durationInMillis = specParser.getDurationMillis();
        if (durationInMillis > 0) {
            duration = (int) (durationInMillis / 1000);
        }
        SessionLog.recordSessionDetails(session, mediaId, title, duration, techs);
    }

    /**
     * The meta is nested twice. The request data JSON holds a `dlspec` string that is itself JSON
     * holding `dss.meta`. A missing key throws `JSONException`, which `loadOfflineSpec` turns into
     * code 3101.
     */
    @Nullable
    private String getDssMeta() throws JSONException {
        JSONObject jsonDownload = null;
        if(download != null) {
            jsonDownload = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        }
        String dlspec = null;
        if(jsonDownload != null) {
            dlspec = jsonDownload.getString("dlspec");
        }
        String dssMeta = null;
        if(dlspec != null) {
            JSONObject dlspecJson = new JSONObject(dlspec);
            dssMeta = dlspecJson.getString("dss.meta");
        }
        return dssMeta;
    }

    /**
     * Reads `annotationCode` from the download's request data. It throws if the key is missing,
     * and returns null only when there is no download.
     */
    @Nullable
    private String getAnnotationCode() throws JSONException {
        JSONObject jsonDownload = null;
        if(download != null) {
            jsonDownload = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        }
        String annotationCode = null;
        if(jsonDownload != null) {
            annotationCode = jsonDownload.getString("annotationCode");
        }
        return annotationCode;
    }

    /**
     * Looks up the download for `mediaToken` and stores it in `download`, overwriting it with null
     * when nothing is found. It returns false for a null id, no entry, or an `IOException`.
     */
    private boolean loadDownload() {
        if (mediaToken == null) return false;
        try {
            DownloadTracker downloadTracker = DownloadComponents.getTracker(appContext);
            download = downloadTracker.getDownload(mediaToken);
            return download != null;
        } catch (IOException e) {
            VdoUtils.logWarning(TAG, Log.getStackTraceString(e));
        }
        return false;
    }
}
