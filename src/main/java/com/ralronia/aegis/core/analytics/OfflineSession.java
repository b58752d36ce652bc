package com.ralronia.aegis.core.analytics;

import android.content.Context;

import com.ralronia.aegis.offline.DownloadRequest;

import org.json.JSONObject;

/** The analytics session of a playback from a download; it names the download it plays. */
final class OfflineSession extends PlaybackSession {

    OfflineSession(Context context, JSONObject body, String mediaId, Boolean debug, String appId,
            String version, DownloadRequest downloadRequest, String fingerprint)
            throws SessionException {
        super(context, body, mediaId, debug, appId, version);
        setDetail("fingerprint", fingerprint);
        if (downloadRequest != null) setDetail("downloadMediaId", downloadRequest.mediaId);
    }
}
