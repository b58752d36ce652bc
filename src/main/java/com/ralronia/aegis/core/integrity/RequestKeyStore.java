/*
 * Holds a request key in a static field shared across the process, which PlayIntegrityHandler uses
 * instead of a fresh token while set. It also deletes the "sn_rvk" entry from the
 * "com_ralronia_aegis" preferences file.
 */
package com.ralronia.aegis.core.integrity;

import android.content.Context;
import android.content.SharedPreferences;

public class RequestKeyStore {
    private static RequestKeyStore instance;
    private static String requestKey;

    public static synchronized RequestKeyStore getInstance() {
        if (instance == null) {
            instance = new RequestKeyStore();
        }
        return instance;
    }

    public void setRequestKey(String key) {
        requestKey = key;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void clearRequestKey() {
        requestKey = null;
    }

    public void removeStoredKey(Context c) {
        final SharedPreferences p = c.getSharedPreferences("com_ralronia_aegis", Context.MODE_PRIVATE);
        // The contains check skips the edit when the entry is absent.
        if (p.contains("sn_rvk")) p.edit().remove("sn_rvk").apply();
    }
}
