package com.ralronia.aegis.core.analytics;

import android.content.Context;
import android.util.Log;

import com.ralronia.aegis.core.util.PreferenceStore;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.offline.DownloadRequest;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates playback sessions {@link PlaybackSession} and the ids used by them.
 */
public final class SessionFactory {

    /**
     * Online session whose debug flag is read from DebugLog for this context.
     */
    public static PlaybackSession createSession(
            Context context,
            String appPkg,
            String playbackInfo,
            String token,
            boolean online,
            String version,
            String themeName) throws PlaybackSession.SessionException {

        return new OnlineSession(context, buildRequestBody(playbackInfo, token, online, themeName), appPkg,
                DebugLog.isDebugEnabled(context), getAppId(context), version);
    }

    /**
     * Get a valid id for identifying a viewer.
     *
     * Returns a previously used viewer id or creates a new viewer id.
     *
     * @returns the viewer id
     *
     * @throws NullPointerException if context is null
     */
    public static String getViewerId(Context context) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }

        PreferenceStore prefs = PreferenceStore.getInstance(context);
        final String key =  "clipstat_viewer";
        String viewerId = prefs.getString(key);

        // A stored id is reused only if it has exactly 32 characters, the length generateId
        // produces. Anything else is replaced and saved.
        if (viewerId != null && viewerId.length() == 32) {
            return viewerId;
        }

        viewerId = generateId();
        prefs.putString(key, viewerId);
        return viewerId;
    }

    /**
     * Creates a session for offline playback.
     *
     * @param context android context
     * @param playbackInfo encoded playback info string
     * @param token otp or jwt token
     * @param libVersion SDK version string
     * @param downloadRequest request used for download
     * @param themeName player theme name
     *
     * @throws PlaybackSession.SessionException on failure to create the session
     */
    public static PlaybackSession createOfflineSession(Context context, String appPkg,
                                                       String playbackInfo, String token, String libVersion,
                                                       DownloadRequest downloadRequest, String fingerprint,
                                                       String themeName) throws PlaybackSession.SessionException {
        // Always built with online false, so sourceType is "offline". null is passed where the
        // online session gets the debug flag.
        return new OfflineSession(context, buildRequestBody(playbackInfo, token, false, themeName), appPkg,
                null, getAppId(context), libVersion, downloadRequest, fingerprint);
    }

    private static JSONObject buildRequestBody(String playbackInfo, String token, boolean online, String themeName) {
        JSONObject json = new JSONObject();

        try {
            String sourceType = online ? "streaming" : "offline";

            json.put("playbackInfo", playbackInfo);
            // With a null token, neither the token field nor authType is written.
            if (token != null) {
                if (VdoUtils.isTwoPartVersion(token)) {
                    json.put("token", token);
                    json.put("authType", "token");
                }
                else {
                    json.put("otp", token);
                    json.put("authType", "otp");
                }
            }
            json.put("sourceType", sourceType);
            json.put("theme", themeName);

        } catch (JSONException e) {
            DebugLog.logError("CSEI", Log.getStackTraceString(e));
        }
        return json;
    }

    public static String getSdkId() {
        return SdkConfig.getInstance().getSdkId();
    }

    /**
     * For example, "android:com.example.app". A null context gives "android:NA".
     */
    public static String getAppId(Context context) {
        if (context == null) {
            return "android:NA";
        }
        String appPkg = context.getPackageName();
        if (appPkg == null) {
            appPkg = "NA";
        }
        return "android:" + appPkg;
    }

    /**
     * A random UUID without its four hyphens: 32 hex characters.
     */
    private static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    interface ResultCallback {
        void onResult(String result);
    }
}
