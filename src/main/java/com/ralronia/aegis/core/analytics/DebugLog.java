package com.ralronia.aegis.core.analytics;

import android.content.Context;
import android.util.Log;

import com.ralronia.aegis.core.util.VdoUtils;

/** Logging of the analytics part; sessions are marked debug in the app's debug builds. */
final class DebugLog {

    private DebugLog() {
    }

    static boolean isDebugEnabled(Context context) {
        return VdoUtils.isDebugBuild(context);
    }

    static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
