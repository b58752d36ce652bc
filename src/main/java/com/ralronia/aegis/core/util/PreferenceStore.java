/*
 * Wraps the "com_ralronia_aegis" preferences file with typed getters and setters; getString
 * returns null for a missing key and every put is saved with apply.
 */
package com.ralronia.aegis.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static PreferenceStore instance;
    private SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // This is the same file that RequestKeyStore removes "sn_rvk" from.
        prefs = context.getSharedPreferences("com_ralronia_aegis", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(final Context c) {
        // The first context passed builds the shared instance; contexts passed later are ignored.
        if (instance == null) instance = new PreferenceStore(c);
        return instance;
    }

    public void putBoolean(String key, boolean b) {
        prefs.edit().putBoolean(key, b).apply();
    }

    public void putString(String key, String s) {
        prefs.edit().putString(key, s).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }
}
