package com.ralronia.aegis.player;

import android.content.Context;

import com.ralronia.aegis.core.analytics.SessionFactory;
import com.ralronia.aegis.core.usage.UsageTracker;

/**
 * Provides general utility methods for use with RalroNia Player SDK.
 */
public final class Util {

    /**
     * Returns the device identifier used by RalroNia for analytics.
     *
     * @param context any valid {@link Context}
     * @return device identifier
     */
    public static String getAnalyticsID(Context context) {
        // Each call is logged through UsageTracker before the viewer id from SessionFactory is
        // returned.
        UsageTracker.getInstance(context).logCaller();
        return SessionFactory.getViewerId(context);
    }
}
