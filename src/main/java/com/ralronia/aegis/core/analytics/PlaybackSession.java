/*
 * Collects a playback's analytics in memory and sends them in batches. The constructor fills the
 * caller's body with media, app, viewer and SDK fields and sends it with an asynchronous PUT,
 * whose callback stores the session id later. Until that id arrives, sendHeartbeat sends nothing
 * and events stay queued. Each heartbeat posts the queued events and then starts an empty array,
 * while details stay and go out again with every heartbeat. finish sends one last heartbeat and
 * blocks any later ones; release also closes the SessionApi.
 */
package com.ralronia.aegis.core.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;

/**
 * One analytics session for one playback. It is created at the analytics host with a PUT (which
 * answers the session id); events and details gathered meanwhile go out with each heartbeat POST.
 */
public abstract class PlaybackSession {

    private static final String TAG = "PlaybackSession";

    /** The session could not be made. */
    public static class SessionException extends Exception {
        public SessionException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final SessionApi api;
    private final JSONObject details = new JSONObject();
    private JSONArray events = new JSONArray();
    /**
     * volatile so that the value written by the PUT callback is seen by getSessionId, which reads
     * it without taking the lock.
     */
    private volatile String session;
    private boolean finished = false;

    PlaybackSession(Context context, JSONObject body, String mediaId, Boolean debug, String appId,
            String version) throws SessionException {
        this(body, mediaId, debug, appId, version, new SessionRequestHandler());
    }

    PlaybackSession(JSONObject body, String mediaId, Boolean debug, String appId, String version,
            SessionApi api) throws SessionException {
        this.api = api;
        try {
            body.put("mediaId", mediaId);
            body.put("appId", appId);
            body.put("viewerId", version);
            body.put("sdk", SdkConfig.getInstance().getSdkId());
            // A null debug leaves the key out; OnlineSession passes a primitive boolean, so for
            // its sessions the key is always set.
            if (debug != null) body.put("debug", debug);
            api.putAsync(ApiUrls.baseUrl(), body.toString(), result -> session = result);
        } catch (JSONException | MalformedURLException e) {
            throw new SessionException("session not created", e);
        }
    }

    /** The session id the host gave as a number (its hex value), or 0 while none is known. */
    public int getSessionId() {
        String s = session;
        if (s == null) return 0;
        try {
            // At most the first seven hex digits are parsed, so the result stays below 2^28 and
            // fits an int; for example "1a2b3c4d5e" is cut to "1a2b3c4", which gives 27440068. An
            // id that is not hex falls back to the String's hashCode.
            return (int) Long.parseLong(s.length() > 7 ? s.substring(0, 7) : s, 16);
        } catch (NumberFormatException e) {
            return s.hashCode();
        }
    }

    /** Keeps an event for the next heartbeat. */
    public synchronized void logEvent(String name, String value) {
        try {
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("value", value);
            event.put("time", System.currentTimeMillis());
            events.put(event);
        } catch (JSONException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    /** Sends an event at once. */
    public void sendEvent(String name, String value) {
        // logEvent runs before sendHeartbeat, so if no session id has arrived yet, the event only
        // waits in the queue.
        logEvent(name, value);
        sendHeartbeat(null);
    }

    public synchronized void setDetail(String key, Object value) {
        try {
            details.put(key, value);
        } catch (JSONException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    public void recordSecond(int second) {
        setDetail("lastSecond", second);
    }

    public void setResumeSource(String source) {
        setDetail("resumeSource", source);
    }

    public void logTrackInfo(String trackJson) {
        setDetail("tracks", trackJson);
    }

    public void updateControlStep(String step) {
        setDetail("controlStep", step);
    }

    /** Posts the stats (a JSON text, may be null) with the events and details gathered so far. */
    public synchronized void sendHeartbeat(String statsJson) {
        if (session == null || finished) return;
        try {
            JSONObject update = new JSONObject();
            update.put("session", session);
            // An invalid statsJson throws here, and the whole heartbeat is skipped and logged.
            if (statsJson != null) update.put("stats", new JSONObject(statsJson));
            update.put("events", events);
            update.put("details", details);
            api.postAsync(ApiUrls.updateUrl(), update.toString());
            // The array is reset only after the post has been handed off, so a heartbeat that
            // failed to build keeps its events for the next one.
            events = new JSONArray();
        } catch (JSONException | MalformedURLException e) {
            DebugLog.logError(TAG, Log.getStackTraceString(e));
        }
    }

    /** Sends what is left; nothing more is sent afterwards. */
    public void finish() {
        // The last heartbeat goes out before the flag is set. If no session id has arrived by
        // then, it sends nothing, and the queued events are never sent.
        sendHeartbeat(null);
        finished = true;
    }

    public void release() {
        finish();
        api.close();
    }

    /**
     * Only builds the stats object; sendHeartbeat takes the stats as text, so this result has to
     * be turned into a string before it is passed there.
     */
    public static JSONObject buildStats(int sessionId, int currentTime, int bufferedTime,
            String state, int totalPlayed, int totalCovered, double playbackRate,
            boolean buffering, boolean seeking, int droppedTime, int bufferCount,
            boolean adaptive, boolean online, boolean autoQuality, String bitrateLabel,
            int bitrate, String textLanguage) throws JSONException {
        JSONObject stats = new JSONObject();
        stats.put("sId", sessionId);
        stats.put("cT", currentTime);
        stats.put("bT", bufferedTime);
        stats.put("state", state);
        stats.put("tP", totalPlayed);
        stats.put("tC", totalCovered);
        stats.put("rate", playbackRate);
        stats.put("buffering", buffering);
        stats.put("seeking", seeking);
        stats.put("dT", droppedTime);
        stats.put("nB", bufferCount);
        stats.put("adaptive", adaptive);
        stats.put("online", online);
        stats.put("autoQuality", autoQuality);
        stats.put("bitrateLabel", bitrateLabel);
        stats.put("bitrate", bitrate);
        stats.put("textLang", textLanguage);
        return stats;
    }
}
