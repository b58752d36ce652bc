/*
 * Reads and writes speed, quality and caption choices in the "com_ralronia_aegis_session"
 * preferences file, opening it by name on each call so no context is kept. Setters use apply,
 * which updates the in-memory values at once and writes to disk in the background, so a getter
 * called straight after sees the new value.
 */
package com.ralronia.aegis.core.session;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {
    private static SessionPrefs instance;

    public static synchronized SessionPrefs getInstance() {
        if (instance == null) instance = new SessionPrefs();
        return instance;
    }

    public float getSpeed(Context c) {
        // This is a separate file from the "com_ralronia_aegis" file used by PreferenceStore and
        // RequestKeyStore.
        final SharedPreferences p = c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE);
        // Returns 1 when no speed has been stored.
        return p.getFloat("speed", 1);
    }

    public int getQuality(Context c) {
        final SharedPreferences p = c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE);
        // Returns 0 when no quality has been stored.
        return p.getInt("quality", 0);
    }

    public String getCaption(Context c) {
        final SharedPreferences p = c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE);
        // Returns null when no caption has been stored.
        return p.getString("caption", null);
    }

    public void setSpeed(Context c, float speed) {
        c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE).edit().putFloat("speed", speed).apply();
    }

    public void setQuality(Context c, int quality) {
        c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE).edit().putInt("quality", quality).apply();
    }

    public void setCaption(Context c, String caption) {
        // A null caption removes the stored entry, so getCaption returns null again.
        c.getSharedPreferences("com_ralronia_aegis_session", Context.MODE_PRIVATE).edit().putString("caption", caption).apply();
    }
}
