package com.ralronia.aegis.core.playback;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.PlaybackStats;

import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.media.Track;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the player tells its analytics session: events and details put on the session (a null
 * session takes nothing).
 */
final class SessionLog {

    private SessionLog() {
    }

    private static void event(PlaybackSession s, String name, String value) {
        if (s != null) s.logEvent(name, value);
    }

    private static void detail(PlaybackSession s, String key, Object value) {
        if (s != null) s.setDetail(key, value);
    }

    static void addTags(PlaybackSession s, String tags) { detail(s, "tags", tags); }

    static void logDuration(PlaybackSession s, long licenseRequestMs) { detail(s, "licenseMs", licenseRequestMs); }

    static void logTimes(PlaybackSession s, long licenseDurationSec, long playbackDurationSec) {
        detail(s, "licenseDuration", licenseDurationSec);
        detail(s, "playbackDuration", playbackDurationSec);
    }

    static void logAudioDecoder(PlaybackSession s, String name) { detail(s, "audioDecoder", name); }

    static void logVideoDecoder(PlaybackSession s, String name) { detail(s, "videoDecoder", name); }

    static void logSelectedTracks(PlaybackSession s, Track[] selected) throws JSONException {
        if (s == null || selected == null) return;
        JSONArray tracks = new JSONArray();
        for (Track t : selected) tracks.put(t.toString());
        s.setDetail("selectedTracks", tracks);
    }

    static void logVideoSize(PlaybackSession s, int width, int height, float pixelRatio) {
        detail(s, "videoSize", width + "x" + height + "@" + pixelRatio);
    }

    static void logDrmEvent(PlaybackSession s, String name) { event(s, "drm", name); }

    static void logBuffering(PlaybackSession s, boolean buffering) { event(s, buffering ? "bufferStart" : "bufferEnd", ""); }

    static void logSeek(PlaybackSession s, boolean byUser, int toSecond) { event(s, byUser ? "seek" : "autoSeek", "" + toSecond); }

    static void logPlayerEvent(PlaybackSession s, String name) { event(s, name, ""); }

    static void logLoaded(PlaybackSession s) { event(s, "loaded", ""); }

    static void logPlaybackStats(PlaybackSession s, PlaybackStats stats) {
        if (stats == null) return;
        detail(s, "playTimeMs", stats.getTotalPlayTimeMs());
        detail(s, "rebufferCount", stats.totalRebufferCount);
    }

    /** "playing", "paused", "buffering", "ended" or "idle" (before playback has started: "loading"). */
    static String getPlayerState(boolean started, int playbackState, boolean playWhenReady) {
        if (!started) return "loading";
        switch (playbackState) {
            case Player.STATE_BUFFERING: return "buffering";
            case Player.STATE_READY: return playWhenReady ? "playing" : "paused";
            case Player.STATE_ENDED: return "ended";
            default: return "idle";
        }
    }

    private static JSONObject errorJson(String tag, Object environment, ErrorInfo error) throws JSONException {
        JSONObject e = new JSONObject();
        e.put("tag", tag);
        e.put("code", error.code);
        e.put("message", error.message);
        if (error.detail != null) e.put("detail", error.detail.toString());
        e.put("env", environment);
        return e;
    }

    static void logLoadError(PlaybackSession s, String tag, Object environment, ErrorInfo error) throws JSONException {
        if (s != null) s.sendEvent("loadError", errorJson(tag, environment, error).toString());
    }

    static void logError(PlaybackSession s, String tag, Object environment, ErrorInfo error) throws JSONException {
        if (s != null) s.sendEvent("error", errorJson(tag, environment, error).toString());
    }

    static void recordError(PlaybackSession s, String tag, String network, ErrorInfo error) throws JSONException {
        if (s != null) s.sendEvent("loadError", errorJson(tag, network, error).toString());
    }

    static void recordDrmProperties(PlaybackSession s, JSONObject properties) { detail(s, "drm", properties); }

    static void recordStreamType(PlaybackSession s, String type) { detail(s, "tech", type); }

    static void recordMetaElapsed(PlaybackSession s, long ms) { detail(s, "metaMs", ms); }

    static void recordMetaFetch(PlaybackSession s, JSONObject fetch) { event(s, "metaRetry", fetch.toString()); }

    static void recordSpec(PlaybackSession s, String specJson) { detail(s, "specLength", specJson == null ? 0 : specJson.length()); }

    static void recordSessionDetails(PlaybackSession s, String mediaId, String title, int duration, String[] techs) {
        if (s == null) return;
        s.setDetail("mediaId", mediaId);
        s.setDetail("title", title);
        s.setDetail("duration", duration);
        s.setDetail("techs", new JSONArray(java.util.Arrays.asList(techs)));
    }
}
