/*
 * Builds one JSON object for each download event, status change or metadata retry and posts it to
 * the analytics host's update URL. Every report goes through send, which adds the SDK id and the
 * current time before handing the text to a SessionApi for an asynchronous POST. One instance,
 * created lazily under the class lock, holds a single SessionRequestHandler for all reports. JSON
 * and URL errors are logged, not thrown to the caller.
 */
package com.ralronia.aegis.core.analytics;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.license.OfflineLicenseSpec;
import com.ralronia.aegis.offline.DownloadRequest;
import com.ralronia.aegis.offline.DownloadStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;

/** Sends download events and meta retries to the analytics host. */
public final class AnalyticsReporter {

    private static final String TAG = "AnalyticsReporter";
    private static AnalyticsReporter instance;
    private final SessionApi api = new SessionRequestHandler();

    private AnalyticsReporter() {
    }

    /**
     * synchronized keeps two first callers from each building their own instance.
     */
    public static synchronized AnalyticsReporter getInstance() {
        if (instance == null) instance = new AnalyticsReporter();
        return instance;
    }

    private void send(JSONObject event) {
        try {
            event.put("sdk", SdkConfig.getInstance().getSdkId());
            event.put("time", System.currentTimeMillis());
            // The post is asynchronous, so the report method returns before the host answers, and
            // no reply is read.
            api.postAsync(ApiUrls.updateUrl(), event.toString());
        } catch (JSONException | MalformedURLException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    public void reportDownloadEvent(Context context, Download download, String event,
            DownloadRequest request) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", event);
            json.put("appId", SessionFactory.getAppId(context));
            json.put("mediaId", download.request.id);
            json.put("state", download.state);
            json.put("percent", download.getPercentDownloaded());
            // Without a request the event has no "tracks" key; with one, the key holds the number
            // of selected track indices, not the indices themselves.
            if (request != null) json.put("tracks", request.downloadSelections.selectedTrackIndices.length);
            send(json);
        } catch (JSONException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    public void reportStatusEvent(Context context, DownloadStatus status, String event,
            OfflineLicenseSpec spec, DownloadRequest request, String folder) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", event);
            json.put("appId", SessionFactory.getAppId(context));
            // Here the media id comes from the status's media info, while reportDownloadEvent
            // takes it from the download's request.
            json.put("mediaId", status.mediaInfo.mediaId);
            json.put("status", status.status);
            json.put("reason", status.reason);
            json.put("reasonDescription", status.reasonDescription);
            json.put("folder", folder);
            send(json);
        } catch (JSONException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    public void reportRetry(int responseCode, String url, boolean cronet) {
        try {
            JSONObject json = new JSONObject();
            json.put("event", "metaRetry");
            json.put("statusCode", responseCode);
            json.put("url", url);
            json.put("cronet", cronet);
            send(json);
        } catch (JSONException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }
}
