/*
 * Plays DASH video, streamed or from downloads, with Widevine keys, as a PlaybackEngine.
 * applyParams reads the metadata JSON and request extras into manifestUrl, licenseUrl,
 * offlineKeySetId and downloadRequest. On success it posts handler message 2; on failure it posts
 * message 1 with an ErrorInfo. createMediaSource then reads those fields to choose a DRM session
 * manager and build a DASH or download-backed source, merged with VTT caption sources. License
 * responses return through keyResponseListener, which sets the resume position and session tags.
 * toPlayerError maps ExoPlayer failures to numeric codes, and stop clears the per-request fields.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.integrity.IntegrityTokenCache;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.offline.DownloadStatus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DashPlayer extends PlaybackEngine {

    /**
     * Static, so every DashPlayer shares this one manager; ensureCookieHandler installs it as the
     * process-wide default.
     */
    private static final CookieManager cookieManager = new CookieManager();
    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Passed only to the online LicenseManager in createDrmManager; the offline manager gets none.
     * It receives each license response body and the request time. Each parse has its own try, so
     * a bad resume block still lets the tags and the timing be recorded.
     */
    private final LicenseManager.KeyResponseListener keyResponseListener = (response, requestTimeMillis) -> {
        // After stop, a late license response must not write resume state or session logs.
        if (stopped) return;
        try {
            parseResumeInfo(response);
        } catch (Exception e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("tags")) {
                SessionLog.addTags(sessionTracker, jsonObject.getString("tags"));
            }
        } catch (Exception e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
        }
        // Runs even when both parses failed, so every response received before stop has its
        // duration logged.
        SessionLog.logDuration(sessionTracker, requestTimeMillis);
    };

    /**
     * Holds the remote manifest URL online, the local file path for a download, or an empty string
     * for external requests; createMediaSource turns it into a URI.
     */
    private String manifestUrl;
    /**
     * License server base URL, with the /wv tail stripped for online and external requests but
     * taken as-is for downloads.
     */
    private String licenseUrl;
    /**
     * Stored offline key set id, decoded from base64 ext_k; read by createOfflineDrmManager and
     * prepareOffline.
     */
    private byte[] offlineKeySetId;
    /**
     * Set only when the request carries a Download; createMediaSource uses it to read cached media
     * and cached captions.
     */
    private DownloadRequest downloadRequest;

    public DashPlayer(Context context, SurfaceView surfaceView,
                      PlaybackSession playbackSessionHook) {
        super(context, surfaceView, playbackSessionHook);
    }

    // determine drmSessionManager based on offline mode
    private DrmSessionManager selectDrmSessionManager(String userAgent) {
        // The offline manager is used only for non-external downloads that are not forced online;
        // external downloads and forceOnline requests fetch keys through the online manager.
        if (playbackRequest.params.offlinePlayback && !playbackRequest.external && !playbackRequest.forceOnline) {
            return createOfflineDrmManager(offlineKeySetId, licenseUrl);
        } else {
            return createDrmManager(userAgent, licenseUrl);
        }
    }

    /**
     * A missing title or duration throws here, and applyParams reports the failure as code 3100.
     */
    private void parseMediaInfo(String metaJson) throws JSONException, NumberFormatException {
        JSONObject media = new JSONObject(metaJson);
        secondaryKey = media.getString("title");
        tertiaryKey = (media.has("description")) ? media.getString("description") : "NA";
        // The duration field is given in seconds: "95" gives 95000. A non-numeric value throws
        // NumberFormatException.
        savedPosition = Integer.parseInt(media.getString("duration")) * 1000;
    }

    /**
     * A body that is not JSON throws from the constructor below to the caller. Failures while
     * reading lastResumeTime are reported and do not stop the annotation and reVerify steps.
     */
    private void parseResumeInfo(String requestResponse) throws JSONException, UnsupportedEncodingException {
        JSONObject response = new JSONObject(requestResponse);
        try {
            long resumeTime = 0;
            long syncDelta = 0;
            if (response.has("lastResumeTime")) {
                JSONObject resumeJsonObject = response.getJSONObject("lastResumeTime");
                if (resumeJsonObject.has("syncDelta")) syncDelta = resumeJsonObject.getLong("syncDelta");

                if (resumeJsonObject.has("resumeTime")) {
                    // Converts seconds to milliseconds: resumeTime 42 becomes 42000. syncDelta is
                    // stored unconverted, and either value stays 0 when absent.
                    resumeTime = 1000 * resumeJsonObject.getLong("resumeTime");
                }
            }

            final long finalResumeTime = resumeTime;
            final long finalSyncDelta = syncDelta;
            // Posted to the main looper so the update runs there. It writes only when no value is
            // set yet, so a position that is already present is not replaced.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (playbackStateLive.getValue() == null) {
                    playbackStateLive.setValue(new PositionInfo(finalResumeTime, finalSyncDelta));
                }
            });
        } catch (Exception e) {
            ErrorReporter.getInstance(context).report(e, null, true);
        }

        if (response.has("annotationCode")) {
            String annotationCode = response.getString("annotationCode");
            // The annotation code from the license response goes to dispatchCaptionData.
            dispatchCaptionData(annotationCode);
        }

        if (response.has("reVerifyString")) {
            String reVerifyString = response.getString("reVerifyString");
            // reVerifyString is only logged at debug level; nothing else reads it here.
            logDebug(reVerifyString);
        }
    }

    private static String stripWvSuffix(String in) {
        int i = in.indexOf("/wv");
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return in.substring(0, i);
    }

    private String getSavedHref() {
        return context.getSharedPreferences("VdoZenPlayerSharedPreference",
                Context.MODE_PRIVATE).getString("href", null);
    }

    /**
     * Installs the shared manager only when no default exists, so a handler already set in the
     * process is kept.
     */
    private void ensureCookieHandler() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * Fills the fields that createMediaSource needs. Every failure path posts message 1 and
     * returns early, so message 2 is sent only after manifestUrl, licenseUrl and mediaInfo are all
     * set.
     */
    @Override
    protected void applyParams(PlaybackRequest request) {
        // parse json and initialize fields
        String widevineLicenseUrl;
        try {
            parseMediaInfo(request.metaJson);
            MetaParser parser = new MetaParser(request.metaJson);

            // captions
            try {
                // Captions are cleared so that re-applying params does not duplicate them.
                // Downloaded playback fills them later from the cache in createMediaSource.
                captions.clear();
                // Captions come from the metadata only for streamed or forced-online playback; a
                // download adds its cached captions in createMediaSource.
                if (!request.params.offlinePlayback || request.forceOnline) {
                    parser.parseCaptions(captions);
                }
            } catch (JSONException e) {
                VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
            }

            if (!request.params.offlinePlayback || request.forceOnline) {
                manifestUrl = parser.getManifestUrl("dash");
            }

            // Read in every mode; whether the /wv tail is stripped depends on the branch below.
            widevineLicenseUrl = parser.getWidevineLicenseUrl();
        }
        catch (JSONException | NumberFormatException e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
            String exceptionName = e.getClass().getSimpleName();
            String exceptionMessage = e.getMessage();
            String errorMessage = ErrorMessages.getMessage(3100);
            ErrorDetail errorDetail = new ErrorDetail(exceptionName, -1, null, exceptionMessage);
            // Message 1 carries the ErrorInfo; returning here means message 2 is never posted for
            // this request.
            handler.obtainMessage(1,
                    new ErrorInfo(3100, errorMessage, errorDetail)
            ).sendToTarget();
            return;
        }
        // Precedence makes this (not offline and not external) or forceOnline, so a forced-online
        // request always takes this branch, even for a download.
        if (!request.params.offlinePlayback && !request.external || request.forceOnline) {
            try {
                // An online request decodes its key from playbackInfo, while the download branch
                // uses mediaId directly.
                playbackKey = VdoUtils.decodeVideoId(request.params.playbackInfo);
                licenseUrl = stripWvSuffix(widevineLicenseUrl);
            }
            catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
                String exceptionName = e.getClass().getSimpleName();
                String exceptionMessage = e.getMessage();
                String errorMessage = ErrorMessages.getMessage(4101);
                ErrorDetail errorDetail = new ErrorDetail(exceptionName, -1, null, exceptionMessage);
                handler.obtainMessage(1,
                        new ErrorInfo(4101, errorMessage, errorDetail)
                ).sendToTarget();
                return;
            }
        } else {
            try {
                playbackKey = request.params.mediaId;
                // External requests get the stripped base URL; own downloads use the stored
                // license URL unchanged.
                licenseUrl = request.external ? stripWvSuffix(widevineLicenseUrl) : widevineLicenseUrl;
                // For a download, the manifest is a local path taken from extraJson.
                // createMediaSource turns it into a file URI.
                manifestUrl = request.external ? "" : new JSONObject(request.extraJson).getString("ext_manf");
                // With no Download, downloadRequest keeps its earlier value, which stop resets to
                // null.
                Download download = request.download;
                if (download != null) {
                    downloadRequest = download.request;
                }
                if (!request.external) {
                    // Invalid base64 throws IllegalArgumentException, and a missing ext_k throws
                    // JSONException; both end as code 4101.
                    offlineKeySetId = Base64.decode(new JSONObject(request.extraJson).getString("ext_k"), Base64.DEFAULT);
                }
            }
            catch (JSONException | IllegalArgumentException | NullPointerException e) {
                VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
                String exceptionName = e.getClass().getSimpleName();
                String exceptionMessage = e.getMessage();
                String errorMessage = ErrorMessages.getMessage(4101);
                ErrorDetail errorDetail = new ErrorDetail(exceptionName, -1, null, exceptionMessage);
                handler.obtainMessage(1,
                        new ErrorInfo(4101, errorMessage, errorDetail)
                ).sendToTarget();
                return;
            }
        }
        VdoUtils.logDebug("VdoDash", "[" + manifestUrl + ", " + licenseUrl + "]");
        // Media type 2 marks download playback and 1 marks streamed playback, matching the offline
        // test in createMediaSource.
        int mediaType = (request.params.offlinePlayback && !request.forceOnline) ? 2 : 1;
        mediaInfo = new MediaInfo(mediaType, playbackKey, secondaryKey, tertiaryKey, savedPosition);
        ensureCookieHandler();

        try {
            MetaParser metaParser = new MetaParser(request.metaJson);
            // A scrub preview URL is looked up only for downloads; streamed playback passes an
            // empty string.
            String scrubPreviewUrl = request.download != null ? DownloadStatus.getScrubPreviewUrl(request.download) : "";
            playerOptions = metaParser.toPlayerOption(request.params.configMap, scrubPreviewUrl);
        } catch (Exception e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
            // Player options are optional. A parse failure falls back to a default PlayerOption
            // and does not stop playback.
            playerOptions = new PlayerOption();
        }

        // Success signal, sent only after every field above has been set.
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    @Override
    protected void prepareOffline() {
        // Both stay -1 when the query fails, and -1 is what gets logged in that case.
        long licenseDurationSec = -1;
        long playbackDurationSec = -1;
        try {
            OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(licenseUrl, new DefaultHttpDataSource.Factory().setUserAgent("VdoDash"), new DrmSessionEventListener.EventDispatcher());

            // Asks the stored license for its remaining time in seconds: first is the license
            // duration and second is the playback duration.
            Pair<Long, Long> licenseDurationRemainingSec = licenseHelper.getLicenseDurationRemainingSec(offlineKeySetId);
            licenseDurationSec = licenseDurationRemainingSec.first;
            playbackDurationSec = licenseDurationRemainingSec.second;

            VdoUtils.logDebug("VdoDash", "lic rem " + licenseDurationSec + ", playback " + playbackDurationSec);

            // Frees the helper's DRM resources once the durations have been read.
            licenseHelper.release();
        } catch (Exception e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
        }

        try {
            SessionLog.logTimes(sessionTracker, licenseDurationSec, playbackDurationSec);
        } catch (Exception e) {
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
        }
    }

    @Override
    public void stop() {
        // The base class stops first; the fields are then cleared, so the next applyParams must
        // fill them again before createMediaSource runs.
        super.stop();

        // nullify
        manifestUrl = null;
        licenseUrl = null;
        offlineKeySetId = null;
        downloadRequest = null;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected MediaSource createMediaSource(DataSource.Factory httpDataSourceFactory,
                                             MediaSourceEventListener eventListener,
                                             Handler mainHandler, String userAgent) {
        MediaSource mediaSource;
        // Download playback reads manifestUrl as a local path and wraps it in a file URI; every
        // other case parses it as a remote URL.
        Uri uri = (playbackRequest.params.offlinePlayback && !playbackRequest.forceOnline) ? Uri.fromFile(new File(manifestUrl)) : Uri.parse(manifestUrl);
        DrmSessionManager drmSessionManager = selectDrmSessionManager(userAgent);

        String mimeType = MimeTypes.APPLICATION_MPD;

        // Requires a Download in the request. An external request with a download also uses the
        // cache here unless it is forced online.
        if ((playbackRequest.params.offlinePlayback || playbackRequest.external) && playbackRequest.download != null && !playbackRequest.forceOnline) {

            CacheDataSource.Factory dataSourceFactory = DownloadComponents.createCacheFactory(context, downloadRequest);
            // The source reads media through the cache factory built for this download request,
            // with the chosen DRM manager.
            mediaSource = DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory, drmSessionManager);

            // add caption files if they exist in cache
            for (Pair<String, Caption> urlCaptionPair : DownloadComponents.getCaptionPairs(downloadRequest)) {
                Caption captionWithCupUri = urlCaptionPair.second;
                Caption caption = new Caption(urlCaptionPair.first, captionWithCupUri.getLang(), captionWithCupUri.getLabel(), captionWithCupUri.isDefault(), captionWithCupUri.getCaptionName());
                File file = new File(urlCaptionPair.first);
                // A cached caption is added only if its local file exists. It takes the local path
                // as its URL and keeps the language, label, default flag and name of the original.
                if (file.exists()) {
                    captions.add(caption);
                }
            }
        } else {
            // The provider lambda returns the same manager for every media item.
            DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(drmSessionManager != null ? (mediaItem -> drmSessionManager) : new DefaultDrmSessionManagerProvider());

            mediaSource = dashMediaSourceFactory.createMediaSource(new MediaItem.Builder().setUri(uri).setMimeType(mimeType).build());
        }
        // The listener is attached before any merging, so only the main source reports load
        // events.
        mediaSource.addEventListener(mainHandler, eventListener);

        // Without captions, the plain source is returned and no merge is needed.
        if (captions.isEmpty()) {
            return mediaSource;
        }

        try {
            List<MediaSource> subtitleSources = new ArrayList<>();
            for (Caption caption : captions) {
                Uri captionUri = Uri.parse(caption.getUrl());
                MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(captionUri)
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setLanguage(caption.getLang())
                        .setLabel(caption.getLabel())
                        .build();

                // Each caption becomes its own VTT source with unknown duration, loaded through
                // the HTTP factory passed in.
                MediaSource src = new SingleSampleMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(subtitle, C.TIME_UNSET);
                subtitleSources.add(src);
            }

            // The main source goes first, then the captions in order: two captions give an array
            // of three.
            MediaSource[] mediaSources = new MediaSource[1 + subtitleSources.size()];
            mediaSources[0] = mediaSource;
            for (int i = 0; i < subtitleSources.size(); i++) {
                mediaSources[i+1] = subtitleSources.get(i);
            }

            return new MergingMediaSource(mediaSources);
        } catch (Exception e) {
            // If building any caption source fails, the main source is returned without subtitles
            // rather than failing playback.
            VdoUtils.logWarning("VdoDash", Log.getStackTraceString(e));
        }

        return mediaSource;
    }

    @Override
    protected ErrorInfo toPlayerError(PlaybackException error) {
        // Expects every error to be an ExoPlaybackException, since it reads the type field and the
        // source, renderer and unexpected exceptions.
        ExoPlaybackException epe = (ExoPlaybackException) error;
        int errorCode;
        String errorMessage = null;
        String type = "unexpected";
        if (epe.type == ExoPlaybackException.TYPE_SOURCE) type = "source";
        if (epe.type == ExoPlaybackException.TYPE_RENDERER) type = "renderer";

        Exception actualError = null;
        String uri = null;
        // -1 means no HTTP status was available. ErrorDetail receives it unchanged.
        int responseCode = -1;

        if (epe.type == ExoPlaybackException.TYPE_SOURCE) {
            actualError = epe.getSourceException();
            if (actualError instanceof DrmSession.DrmSessionException) {
                Pair<Integer, String> errorInfo = mapDrmError((DrmSession.DrmSessionException) actualError);
                errorCode = errorInfo.first;
                errorMessage = errorInfo.second;
            }
            else if (actualError instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException hdse = (HttpDataSource.HttpDataSourceException) actualError;
                try {
                    // If the data spec or URI is missing, uri stays null and the error falls into
                    // the non-manifest bucket below.
                    uri = hdse.dataSpec.uri.toString();
                }
                catch (NullPointerException e) {
                    // ignore
                }

                if (actualError instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException ide = (HttpDataSource.InvalidResponseCodeException) actualError;
                    responseCode = ide.responseCode;
                }

                // A URI containing "mpd" counts as a manifest load. For example, 404 on a manifest
                // gives 5132, 503 on another request gives 5113, and a failure without a status
                // code gives 5130 or 5114.
                if (uri != null && uri.contains("mpd")) {
                    if (responseCode >= 400 && responseCode < 500) {
                        errorCode = 5132;
                    } else if (responseCode >= 500 && responseCode < 600) {
                        errorCode = 5133;
                    } else {
                        errorCode = 5130;
                    }
                } else {
                    if (responseCode >= 400 && responseCode < 500) {
                        errorCode = 5112;
                    } else if (responseCode >= 500 && responseCode < 600) {
                        errorCode = 5113;
                    } else {
                        errorCode = 5114;
                    }
                }

            }
            else if (actualError instanceof ParserException) {
                errorCode = 6130;
            }
            else {
                // Download playback maps local read failures through mapLocalError; streamed
                // playback uses 5110 for any other source error.
                errorCode = playbackRequest.params.offlinePlayback && !playbackRequest.forceOnline ? mapLocalError(actualError) : 5110;
            }
        }
        else if (epe.type == ExoPlaybackException.TYPE_RENDERER) {
            actualError = epe.getRendererException();
            if (actualError instanceof DrmSession.DrmSessionException) {
                Pair<Integer, String> errorInfo = mapDrmError((DrmSession.DrmSessionException) actualError);
                errorCode = errorInfo.first;
                errorMessage = errorInfo.second;
            }
            else if (actualError instanceof MediaCodec.CryptoException) {
                errorCode = mapCryptoError((MediaCodec.CryptoException) actualError);
            }
            else if (actualError instanceof MediaCodecRenderer.DecoderInitializationException) {
                errorCode = 6122;
            }
            else {
                errorCode = 6120;
            }
        }
        else { // TYPE_UNEXPECTED
            actualError = epe.getUnexpectedException();
            // An unexpected error gets 6121 when isSurfaceError accepts it, and 6101 otherwise.
            boolean isSurface = isSurfaceError(actualError);
            errorCode = isSurface? 6121: 6101;
        }

        // The stack trace of the inner exception goes into the detail, and it is null when there
        // is none.
        ErrorDetail errorDetail = new ErrorDetail(type, responseCode, uri, actualError != null ? Log.getStackTraceString(actualError) : null);
        VdoUtils.logWarning("VdoDash", "epError: " + errorDetail.toString() + "--" + Log.getStackTraceString(epe));

        // Of the mappings shown, only a LicenseRequestException's own errorCode can produce 2036
        // or 2039. Those codes clear the request key and the integrity token provider.
        if (errorCode == 2036 || errorCode == 2039) {
            clearRequestKey();
            IntegrityTokenCache.getInstance(context).clearProvider();
        }

        // Messages from the DRM mapping, which may come from the license server, take priority
        // over the table lookup.
        if (errorMessage == null) {
            errorMessage = ErrorMessages.getMessage(errorCode);
        }
        return new ErrorInfo(errorCode, errorMessage, errorDetail);
    }

    /**
     * Pairs a code with its message from the ErrorMessages table.
     */
    private static Pair<Integer, String> errorPair(int errorCode) {
        return Pair.create(errorCode, ErrorMessages.getMessage(errorCode));
    }

    /**
     * Returns 5161 when a local file is missing, and 5160 for any other local source failure.
     */
    private int mapLocalError(Exception sourceException) {
        if (sourceException instanceof FileDataSource.FileDataSourceException) {
            // FileDataSourceException -> FileNotFoundException
            for (Throwable e = sourceException; e != null; e = e.getCause()) {
                if (e instanceof FileNotFoundException) {
                    return 5161;
                }
            }
        } else if ("PlaceholderDataSource cannot be opened".equals(sourceException.getMessage())) {
            return 5161;
        }

        return 5160;
    }

    // get drm manager for online playback
    private DrmSessionManager createDrmManager(String userAgent, String keyServerUrl) {
        UUID uuid = C.WIDEVINE_UUID;
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // true forces every license request to keyServerUrl, even if the content names another
        // license URL.
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(keyServerUrl, true, httpDataSourceFactory);
        // Adds this header to every key request sent through this callback.
        drmCallback.setKeyRequestProperty("vdo-sdk", "Aegis/1.26.2");
        String savedHref = getSavedHref();

        // L3 is enforced only when metadata exists and VdoUtils.isAl3Enforced accepts it;
        // otherwise the default framework provider is used.
        boolean al3Enforced = playbackRequest.metaJson != null && VdoUtils.isAl3Enforced(playbackRequest.metaJson);

        LicenseManager licenseManager = new LicenseManager(context, false, true,
                playbackRequest.params, playbackRequest.licenseToken, keyServerUrl, drmCallback,
                keyResponseListener, savedHref);
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        // force the Widevine L3 security level when enforced
        builder.setUuidAndExoMediaDrmProvider(uuid, al3Enforced
                ? drmUuid -> {
                    // The provider opens a framework Widevine instance and sets its security level
                    // to L3 before any session uses it.
                    try {
                        FrameworkMediaDrm drm = FrameworkMediaDrm.newInstance(uuid);
                        drm.setPropertyString("securityLevel", "L3");
                        return drm;
                    } catch (UnsupportedDrmException e) {
                        // If the framework cannot open Widevine, a DummyExoMediaDrm is returned so
                        // the provider itself does not throw.
                        return new DummyExoMediaDrm();
                    }
                }
                : FrameworkMediaDrm.DEFAULT_PROVIDER);
        // LicenseManager's policy decides how failed license loads are retried.
        builder.setLoadErrorHandlingPolicy(new LicenseManager.LoadErrorPolicy());
        DrmSessionManager mgr = builder.build(licenseManager);
        return mgr;
    }

    /**
     * Builds a manager that plays from the stored key set. Its LicenseManager gets no license
     * token and no response listener, so no resume info arrives from license responses.
     */
    private DrmSessionManager createOfflineDrmManager(byte[] offlineKeySetId, String keyServerUrl) {
        UUID uuid = C.WIDEVINE_UUID;
        // Uses a fixed user agent, unlike the online manager, which takes the one passed to
        // createMediaSource.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("VdoDash");
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(keyServerUrl, true, httpDataSourceFactory);
        drmCallback.setKeyRequestProperty("vdo-sdk", "Aegis/1.26.2");
        LicenseManager licenseManager = new LicenseManager(context, true, true,
                playbackRequest.params, null, keyServerUrl, drmCallback,
                null);

        // set default seek position till actual seek position is available
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playbackStateLive.getValue() == null) {
                // assign a zero position only if actual seek position has not been set by that time
                playbackStateLive.setValue(new PositionInfo(0, 0));
            }
        });

        boolean al3Enforced = playbackRequest.metaJson != null && VdoUtils.isAl3Enforced(playbackRequest.metaJson);

        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        // force the Widevine L3 security level when enforced
        builder.setUuidAndExoMediaDrmProvider(uuid, al3Enforced
                ? drmUuid -> {
                    try {
                        FrameworkMediaDrm drm = FrameworkMediaDrm.newInstance(uuid);
                        drm.setPropertyString("securityLevel", "L3");
                        return drm;
                    } catch (UnsupportedDrmException e) {
                        return new DummyExoMediaDrm();
                    }
                }
                : FrameworkMediaDrm.DEFAULT_PROVIDER);
        DefaultDrmSessionManager mgr = builder.build(licenseManager);
        // MODE_PLAYBACK with the key set id makes sessions use the stored offline keys for
        // playback.
        mgr.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, offlineKeySetId);
        return mgr;
    }

    // map predefined drm error codes to our codes
    private static Pair<Integer, String> mapDrmError(DrmSession.DrmSessionException error) {
        Throwable cause = error.getCause();
        if (cause == null) return errorPair(1250);
        else if (cause instanceof NotProvisionedException) return errorPair(1253);
        else if (cause instanceof ResourceBusyException) return errorPair(6161);
        else if (cause instanceof MediaDrmCallbackException) {
            Throwable causeOfMediaDrmException = cause.getCause();
            // A KeysExpiredException inside the callback failure maps to 6187 before any
            // license-request analysis.
            if (causeOfMediaDrmException instanceof KeysExpiredException) return errorPair(6187);
            else if (causeOfMediaDrmException instanceof LicenseManager.LicenseRequestException) {
                LicenseManager.LicenseRequestException licenseException = ((LicenseManager.LicenseRequestException) causeOfMediaDrmException);
                // Key requests and other request types get separate codes for the same kind of
                // failure.
                boolean isKeyRequest = licenseException.requestType == LicenseManager.RequestType.KEY;
                Throwable exception = causeOfMediaDrmException.getCause();
                // Both this exception and SSLHandshakeException are IOExceptions, so they are
                // tested before the general IOException branch.
                if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException hdsResponseCodeException = (HttpDataSource.InvalidResponseCodeException) exception;
                    int statusCode = hdsResponseCodeException.responseCode;
                    // For example, a key request answered with 403 gives 2005, while any other
                    // request type with 403 gives 6178.
                    if (statusCode >= 400 && statusCode < 500) return isKeyRequest ? errorPair(2005) : errorPair(6178);
                    else if (statusCode >= 500 && statusCode < 600) return isKeyRequest ? errorPair(5152) : errorPair(6179);
                    else return isKeyRequest ? errorPair(5153) : errorPair(6197);
                }
                else if (exception instanceof SSLHandshakeException) return errorPair(5154);
                else if (exception instanceof IOException) {
                    return isKeyRequest ? errorPair(5151) : errorPair(6198);
                }
                else if (licenseException.errorCode > 0) {
                    // A positive errorCode on the LicenseRequestException is returned together
                    // with its own message, bypassing the table lookup.
                    return Pair.create(((LicenseManager.LicenseRequestException) causeOfMediaDrmException).errorCode, ((LicenseManager.LicenseRequestException) causeOfMediaDrmException).errorMessage);
                } else {
                    // With no inner exception and no code, the recorded httpStatus decides: a key
                    // request with status 0 gives 5150.
                    int statusCode = ((LicenseManager.LicenseRequestException) causeOfMediaDrmException).httpStatus;
                    if (statusCode >= 400 && statusCode < 500) return isKeyRequest ? errorPair(2005) : errorPair(6178);
                    else if (statusCode >= 500 && statusCode < 600) return isKeyRequest ? errorPair(5152) : errorPair(6179);
                    return isKeyRequest ? errorPair(5150) : errorPair(6177);
                }
            }
            // A MediaDrmCallbackException without a recognised cause falls back to 1250.
            return errorPair(1250);
        }
        else if (cause instanceof MediaCryptoException) return errorPair(6163);
        else if (cause instanceof DeniedByServerException) return errorPair(6164);
        else if (cause instanceof MediaDrm.MediaDrmStateException) {
            String msg = cause.getMessage();
            // The state exception message is matched on fixed substrings in order; if none
            // matches, the result is 6156.
            if (msg != null && msg.contains("Failed to get provision request"))
                return errorPair(6176);
            if (msg != null && msg.contains("Failed to handle provision response"))
                return errorPair(6181);
            if (msg != null && msg.contains("Failed to get key request"))
                return errorPair(6166);
            if (msg != null && msg.contains("Failed to handle key response"))
                return errorPair(6172);
            if (msg != null && msg.contains("Failed to restore keys"))
                return errorPair(6186);
            return errorPair(6156);
        }
        else if (cause instanceof MediaDrmResetException) return errorPair(6157);
        else if (cause instanceof IllegalStateException) {
            String msg = cause.getMessage();
            // An unsupported scheme gets the same generic DRM code as an unknown cause, and any
            // other IllegalStateException gives 6155.
            if (msg != null && msg.contains("Media does not support uuid")) return errorPair(1250);
            return errorPair(6155);
        }
        else return errorPair(1250);
    }

    // map predefined crypto error codes to our error codes
    private static int mapCryptoError(MediaCodec.CryptoException error) {
        // Maps the framework crypto error codes to codes 6190 to 6194; any other value gives 6196.
        switch (error.getErrorCode()) {
            case android.media.MediaCodec.CryptoException.ERROR_NO_KEY:
                return 6190;
            case android.media.MediaCodec.CryptoException.ERROR_KEY_EXPIRED:
                return 6191;
            case android.media.MediaCodec.CryptoException.ERROR_RESOURCE_BUSY:
                return 6192;
            case android.media.MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
                return 6193;
            case android.media.MediaCodec.CryptoException.ERROR_SESSION_NOT_OPENED:
                return 6194;
            default:
                return 6196;
        }
    }
}
