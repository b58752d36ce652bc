package com.ralronia.aegis.core.security;

import android.content.Context;
import android.provider.Settings;

/** Provides an utility method to check if ADB is enabled in system settings. */
public final class AdbChecker {

    /**
     * Checks if ADB is enabled in system settings.
     *
     * @param c the context instance
     * @return {@code true} if the ADB is enabled in system settings, else returns {@code false}
     */
    public static boolean isAdbEnabled(Context c) {
        final String adbEnabled = Settings.Global.ADB_ENABLED;
        // A missing setting reads as 0, so an absent value counts as ADB disabled; any nonzero
        // value counts as enabled.
        int val = Settings.Global.getInt(c.getContentResolver(), adbEnabled, 0);
        return val != 0;
    }
}
