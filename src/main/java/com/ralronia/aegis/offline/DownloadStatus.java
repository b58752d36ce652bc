/*
 * Builds snapshots of offline downloads, either from values passed to the factory methods or by
 * reading a media3 Download's state and the JSON stored in its request data (title, poster,
 * folder, duration, security level). The integer status codes are shared by the factory methods,
 * getStatus and getState, which translate them to and from Download.STATE_* constants. isExpired
 * looks the download up again through the tracker and asks Widevine, through an
 * OfflineLicenseHelper, how long the stored license has left. getLicenseDurationRemaining chooses
 * the DRM provider from the saved security level.
 */
package com.ralronia.aegis.offline;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.download.DownloadTracker;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.core.playback.LicenseManager;
import com.ralronia.aegis.core.util.CommonUtils;
import com.ralronia.aegis.media.MediaInfo;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadStatus {
    /**
     * JSON key that getSecurityLevel reads from the request data; its value decides in
     * getLicenseDurationRemaining whether the default DRM provider or a forced L3 one is used.
     */
    private static final String KEY_SECURITY_LEVEL = "securityLevel";
    private static final String TAG = "DownloadStatus";

    /**
     * Download status, as mapped from a {@link Download} state by {@link #getStatus(int)}.
     */
    public final int status;

    /**
     * Reason code for a paused or failed download.
     */
    public final int reason;

    /**
     * Text for the reason, given only through createForFailed or the constructor; the other
     * factories and getDownloadStatus leave it null.
     */
    public final String reasonDescription;

    /**
     * Media info for this download.
     */
    public final MediaInfo mediaInfo;

    /**
     * Name of folder the files for the download are stored in, or null if not known.
     */
    public final String localStorageFolder;

    /**
     * Total bytes downloaded for {@link #mediaInfo}.
     */
    public final long bytesDownloaded;

    /**
     * Percentage of {@link #mediaInfo} downloaded.
     */
    public final int downloadPercent;

    /**
     * Last playback time, or null if not known.
     */
    public Date lastPlayedAt;

    // url or path to poster image
    public final String poster;

    /**
     * Expected size in bytes; getDownloadStatus copies Download.contentLength, which media3
     * reports as C.LENGTH_UNSET when the length is unknown.
     */
    public final long totalSizeBytes;

    // last update time in ms
    public final long lastModifiedTimestamp;

    /**
     * Mutable flag read from the "saved_offline" JSON key; it is false when that key or the whole
     * JSON is missing.
     */
    public boolean isSavedOffline;

    /**
     * Only getDownloadStatus and the constructor set the display texts; every createFor* factory
     * passes null for both.
     */
    public final String displayTitle;
    public final String displayDescription;

    /**
     * Stores each value as given without checks; lastPlayedAt is not a parameter and stays null
     * unless setLastPlayedAt is called.
     */
    public DownloadStatus(MediaInfo mediaInfo, String localStorageFolder,
                          int status, int reason, String reasonDescription,
                          long lastModifiedTimestamp, long totalSizeBytes, long bytesDownloaded,
                          int downloadPercent, String poster, boolean isSavedOffline, String displayTitle, String displayDescription) {
        this.mediaInfo = mediaInfo;
        this.localStorageFolder = localStorageFolder;
        this.status = status;
        this.reason = reason;
        this.reasonDescription = reasonDescription;
        this.totalSizeBytes = totalSizeBytes;
        this.bytesDownloaded = bytesDownloaded;
        this.downloadPercent = downloadPercent;
        this.poster = poster;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.isSavedOffline = isSavedOffline;
        this.displayTitle = displayTitle;
        this.displayDescription = displayDescription;
    }

    public static final int PERCENTAGE_UNSET = -1;

    private void setLastPlayedAt(Date lastPlayedAtDate) {
        this.lastPlayedAt = lastPlayedAtDate;
    }

    /**
     * Status 5 is the code getStatus gives STATE_COMPLETED; reason is -1 and there is no
     * description.
     */
    public static DownloadStatus createForCompleted(
            MediaInfo mediaInfo, String localStorageFolder, long timestamp, long totalSizeBytes, long downloadedBytes, int downloadPercent, String poster, boolean savedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 5, -1, null, timestamp, totalSizeBytes, downloadedBytes, downloadPercent, poster, savedOffline, null, null);
    }

    /**
     * Status 6 matches STATE_FAILED in getStatus; the caller's code and text become reason and
     * reasonDescription.
     */
    public static DownloadStatus createForFailed(
            MediaInfo mediaInfo, String localStorageFolder, int code, String reasonDesc, long timestamp, long totalSizeBytes, long bytesDownloaded, int downloadPercent, String poster, boolean savedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 6, code, reasonDesc, timestamp, totalSizeBytes, bytesDownloaded, downloadPercent, poster, savedOffline, null, null);
    }

    /**
     * Status 1 is the value getStatus returns for an unrecognised state; sizes, timestamp and
     * percent are zero, and folder and poster are null.
     */
    public static DownloadStatus createForNotFound(MediaInfo mediaInfo) {
        return new DownloadStatus(mediaInfo, null, 1, -1, null, 0, 0, 0, 0, null, false, null, null);
    }

    /**
     * Status 4 maps to STATE_STOPPED in getState, and the given code is kept as reason.
     */
    public static DownloadStatus createForPaused(
            MediaInfo mediaInfo, String localStorageFolder, int code, long timestamp, long totalSizeBytes, long bytesDownloaded, int downloadPercent, String poster, boolean savedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 4, code, null, timestamp, totalSizeBytes, bytesDownloaded, downloadPercent, poster, savedOffline, null, null);
    }

    /**
     * Status 2 maps to STATE_QUEUED; bytes downloaded and percent start at zero and poster is
     * null.
     */
    public static DownloadStatus createForPending(
            MediaInfo mediaInfo, String localStorageFolder, long timestamp, long totalSizeBytes, boolean savedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 2, -1, null, timestamp, totalSizeBytes, 0, 0, null, savedOffline, null, null);
    }

    /**
     * Status 3 maps to STATE_DOWNLOADING; reason is -1.
     */
    public static DownloadStatus createForRunning(
            MediaInfo mediaInfo, String localStorageFolder, long timestamp, long totalSizeBytes, long bytesDownloaded, int downloadPercent, String poster, boolean savedOffline) {
        return new DownloadStatus(mediaInfo, localStorageFolder, 3, -1, null, timestamp, totalSizeBytes, bytesDownloaded, downloadPercent, poster, savedOffline, null, null);
    }

    /**
     * Request data is decoded as UTF-8 JSON; a parse failure is logged and leaves every parsed
     * field at its null, false or zero default, while status, sizes, timestamp and percent still
     * come from the Download itself.
     */
    public static DownloadStatus getDownloadStatus(Download download) {
        DownloadRequest request = download.request;
        int status = getStatus(download.state);

        JSONObject json = null;
        try {
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            CommonUtils.logError(TAG, Log.getStackTraceString(e));
        }

        String title = null;
        String poster = null;
        String description = null;
        String folder = null;
        String displayTitle = null;
        String displayDescription = null;
        boolean savedOffline = false;
        long duration = 0;

        if (json != null) {
            try {
                title = json.optString("title");
                displayTitle = json.optString("displayTitle");
                poster = json.optString("posterPath");
                folder = json.optString("localStorageFolder");
                savedOffline = json.optBoolean("saved_offline",false);
                description = json.optString("description");
                displayDescription = json.optString("displayDescription");

                // dlspec and its dss.meta entry are JSON objects stored as strings, so each is
                // parsed again; a missing key throws, which skips only the duration, because the
                // optString fields above are already set.
                JSONObject dlspec = new JSONObject(json.getString("dlspec"));
                JSONObject dssMeta = new JSONObject(dlspec.getString("dss.meta"));
                String durationStr = dssMeta.optString("duration","0");
                // The duration is read as seconds and scaled to milliseconds, e.g. "90" becomes
                // 90000; a non-numeric value throws NumberFormatException, which is not a
                // JSONException and so leaves this method.
                duration = Long.parseLong(durationStr) * 1000L;
            } catch (JSONException e) {
                CommonUtils.logError(TAG,Log.getStackTraceString(e));
            }
        }

        // Rounds and caps the percentage, e.g. 100.4 becomes 100; a completed download that
        // reports 97 is raised to 100 by the check below.
        int percent = Math.round(download.getPercentDownloaded());
        percent = Math.min(percent, 100); // to handle the case when p>100
        if (percent < 100 && download.state == Download.STATE_COMPLETED) { // assumption: if done, p = 100
            percent = 100;
        }

        // MediaInfo gets the request's media id plus the parsed title, description and duration;
        // the leading 2 is passed unchanged.
        MediaInfo mediaInfo = new MediaInfo(2, request.toMediaItem().mediaId, title, description, duration);
        // Reason is 1001 for every state, and the Download's update time becomes
        // lastModifiedTimestamp.
        return new DownloadStatus(
                mediaInfo, folder, status, 1001, null, download.updateTimeMs, download.contentLength, download.getBytesDownloaded(), percent,
                poster, savedOffline, displayTitle, displayDescription
        );
    }

    /**
     * Returns the "scrub_path" value from the request JSON, or an empty string when the JSON does
     * not parse or the key is absent.
     */
    public static String getScrubPreviewUrl(Download download) {
        JSONObject json = null;
        try {
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            CommonUtils.logError(TAG, Log.getStackTraceString(e));
        }
        return json != null ? json.optString("scrub_path") : "";

    }

    /**
     * Same lookup for the security level; an empty result sends getLicenseDurationRemaining down
     * the forced L3 path.
     */
    public static String getSecurityLevel(Download download) {
        JSONObject json = null;
        try {
            json = new JSONObject(new String(download.request.data, Charsets.UTF_8));
        } catch (JSONException e) {
            CommonUtils.logError(TAG, Log.getStackTraceString(e));
        }
        return json != null ? json.optString(KEY_SECURITY_LEVEL) : "";
    }

    /**
     * Synchronized on this instance. It reloads the download by media id and treats a missing
     * download as expired; otherwise the stored key set is checked. Any exception is logged and
     * reported, and the method then returns false.
     */
    public synchronized boolean isExpired(Context context) {
        DownloadTracker downloadTracker = DownloadComponents.getDownloadTracker(context);
        // The only setting is the user agent; this factory is handed to the HTTP DRM callback used
        // by the license helper.
        DefaultHttpDataSource.Factory upstreamFactory = new DefaultHttpDataSource.Factory().setUserAgent("DownloadStatus");
        try {
            Download download = downloadTracker.getDownload(this.mediaInfo.mediaId);
            if (download == null) return true;
            byte[] licenseId = download.request.keySetId;
            String securityLevel = DownloadStatus.getSecurityLevel(download);

            Pair<Long, Long> licenseDuration =
                    getLicenseDurationRemaining(upstreamFactory, licenseId, securityLevel);
            // The pair holds the remaining license and playback durations in seconds, and the
            // shorter one decides, e.g. (3600, 0) gives 0, which counts as expired.
            long licenseDurationRemainingSec =
                    Math.min(licenseDuration.first, licenseDuration.second);
            boolean expired = licenseDurationRemainingSec <= 0;
            return expired;
        } catch (Exception ex) {
            CommonUtils.logError(TAG, Log.getStackTraceString(ex));
            ErrorReporter.getInstance(context).report(ex, null, true);
        }
        return false;
    }

    /**
     * Builds a one-off Widevine session manager and an OfflineLicenseHelper to query an existing
     * key set; DRM session errors propagate to isExpired.
     */
    private Pair<Long, Long> getLicenseDurationRemaining(HttpDataSource.Factory httpDataSourceFactory,
                                                         byte[] keySetId, String securityLevel)
            throws DrmSession.DrmSessionException {
        ExoMediaDrm.Provider exoMediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        if (!"L1".equals(securityLevel)) {
            // force Widevine L3 for any level other than L1
            exoMediaDrmProvider =
                    uuid -> {
                        try {
                            // The lambda ignores its uuid argument and always opens a Widevine
                            // instance.
                            FrameworkMediaDrm fmd = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                            fmd.setPropertyString("securityLevel", "L3");
                            return fmd;
                        } catch (UnsupportedDrmException e) {
                            // If Widevine is unsupported, a DummyExoMediaDrm is returned, so
                            // building the provider does not throw.
                            return new DummyExoMediaDrm();
                        }
                    };
        }

        // The HTTP callback has a null default license URL, no extra key request parameters are
        // set, and load errors follow LicenseManager's policy.
        OfflineLicenseHelper offlineLicenseHelper =
                new OfflineLicenseHelper(
                        new DefaultDrmSessionManager.Builder()
                                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, exoMediaDrmProvider)
                                .setLoadErrorHandlingPolicy(new LicenseManager.LoadErrorPolicy())
                                .setKeyRequestParameters(null)
                                .build(
                                        new HttpMediaDrmCallback(
                                                null, false, httpDataSourceFactory)),
                        new DrmSessionEventListener.EventDispatcher());
        return offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
    }


    /**
     * Delegates to the single-argument overload, then sets lastPlayedAt to null.
     */
    public static DownloadStatus getDownloadStatus(Context context, Download download) {
        DownloadStatus downloadStatus = getDownloadStatus(download);
        downloadStatus.setLastPlayedAt(null);
        return downloadStatus;
    }

    /**
     * Inverse of getStatus for the codes 2, 3, 4, 5, 7 and 8; any other code, including 1 and 6,
     * maps to STATE_FAILED.
     */
    public static int getState(int status) {
        switch (status) {
            case 5:
                return Download.STATE_COMPLETED;
            case 7:
                return Download.STATE_REMOVING;
            case 4:
                return Download.STATE_STOPPED;
            case 2:
                return Download.STATE_QUEUED;
            case 3:
                return Download.STATE_DOWNLOADING;
            case 8:
                return Download.STATE_RESTARTING;
            default:
                return Download.STATE_FAILED;
        }
    }

    /**
     * An unrecognised state yields 1, the same code createForNotFound uses.
     */
    public static int getStatus(int state) {
        switch (state) {
            case Download.STATE_COMPLETED:
                return 5;
            case Download.STATE_REMOVING:
                return 7;
            case Download.STATE_STOPPED:
                return 4;
            case Download.STATE_QUEUED:
                return 2;
            case Download.STATE_DOWNLOADING:
                return 3;
            case Download.STATE_RESTARTING:
                return 8;
            case Download.STATE_FAILED:
                return 6;
            default:
                return 1;
        }
    }
}
