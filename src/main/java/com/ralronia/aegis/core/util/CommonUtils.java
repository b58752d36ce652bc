/*
 * Static helpers. logError writes at error level through Android's Log, and the two video id
 * methods hand their argument straight to VdoUtils, passing its result and exceptions through
 * unchanged.
 */
package com.ralronia.aegis.core.util;

import android.util.Log;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;

/** Helpers of the offline part: the error log and the video id in playbackInfo (as VdoUtils reads it). */
public final class CommonUtils {

    /**
     * No instances; every member is static.
     */
    private CommonUtils() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static String decodeVideoId(String playbackInfo)
            throws UnsupportedEncodingException, JSONException, IllegalArgumentException {
        return VdoUtils.decodeVideoId(playbackInfo);
    }

    public static String encodeVideoId(String videoId) throws UnsupportedEncodingException, JSONException {
        return VdoUtils.encodeVideoId(videoId);
    }
}
