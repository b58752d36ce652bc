/*
 * Builds one process-wide instance lazily with double-checked locking on the class, then keeps the
 * Widevine property JSON from VdoUtils.getDrmProperties after the first call that returns. If that
 * call throws, nothing is stored, so the next call tries again.
 */
package com.ralronia.aegis.core.util;

import android.media.UnsupportedSchemeException;

import org.json.JSONObject;

/**
 * Caches drm properties in memory for the process.
 */
public class DrmInfoCache {

    /**
     * volatile, so a thread that passes the unsynchronized null check sees a fully built instance.
     */
    private static volatile DrmInfoCache instance;
    private JSONObject cachedProperties;

    private DrmInfoCache() {
        // private constructor
    }

    public static DrmInfoCache getInstance() {
        if (instance == null) {
            synchronized (DrmInfoCache.class) {
                if (instance == null) {
                    instance = new DrmInfoCache();
                }
            }
        }

        return instance;
    }

    public JSONObject getDrmProperties() throws UnsupportedSchemeException {
        // The field is read once into a local, so the null check and the return see the same
        // reference.
        JSONObject localProperties = cachedProperties;

        if (localProperties == null) {
            localProperties = VdoUtils.getDrmProperties();
            cachedProperties = localProperties;
        }

        return localProperties;
    }
}
