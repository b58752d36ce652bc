/*
 * Holds the values an offline download was asked with and serialises them to one JSON string. A
 * Builder takes the fixed values at construction and collects resource URLs by integer key. build
 * hands the Builder's own SparseArray to the spec, so the two share it. toJsonString writes the
 * fields under fixed keys, with the resources nested by key.
 */
package com.ralronia.aegis.core.license;

import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an offline download is asked with, stored with it as "dlspec": the media, its folder and
 * tech, the token, the meta ("dss.meta"), playbackInfo, extras, the chosen tracks and the resources
 * fetched beside it (0: the poster).
 */
public final class OfflineLicenseSpec {

    public final String mediaId;
    public final String folder;
    public final String tech;
    public final String token;
    public final String meta;
    public final String playbackInfo;
    public final String extras;
    public final String info;
    /**
     * Keyed by small integers; getResource returns null for a key never added.
     */
    private final SparseArray<String> resources;

    private OfflineLicenseSpec(Builder b) {
        mediaId = b.mediaId;
        folder = b.folder;
        tech = b.tech;
        token = b.token;
        meta = b.meta;
        playbackInfo = b.playbackInfo;
        extras = b.extras;
        info = b.info;
        // The array is not copied, so resources added to the builder after build also appear here.
        resources = b.resources;
    }

    public String getResource(int key) {
        return resources.get(key);
    }

    public String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so unset fields are absent from the output
        // rather than written as null.
        json.put("mediaId", mediaId);
        json.put("folder", folder);
        json.put("tech", tech);
        json.put("token", token);
        json.put("dss.meta", meta);
        json.put("playbackInfo", playbackInfo);
        json.put("extras", extras);
        json.put("info", info);
        JSONObject res = new JSONObject();
        // Each key is written as its decimal string: a resource added under 0 appears as
        // "resources":{"0":url}.
        for (int i = 0; i < resources.size(); i++) {
            res.put(String.valueOf(resources.keyAt(i)), resources.valueAt(i));
        }
        json.put("resources", res);
        return json.toString();
    }

    public static final class Builder {
        private final String mediaId;
        private final String folder;
        private final String tech;
        private final String token;
        private final String meta;
        private final String playbackInfo;
        private final String extras;
        private final String info;
        private final SparseArray<String> resources = new SparseArray<>();

        public Builder(String mediaId, String folder, String tech, String token, String meta,
                String playbackInfo, String extras, String info) {
            this.mediaId = mediaId;
            this.folder = folder;
            this.tech = tech;
            this.token = token;
            this.meta = meta;
            this.playbackInfo = playbackInfo;
            this.extras = extras;
            this.info = info;
        }

        /**
         * Adding the same key twice keeps the later URL.
         */
        public Builder addResource(int key, String url) {
            resources.put(key, url);
            return this;
        }

        public OfflineLicenseSpec build() {
            return new OfflineLicenseSpec(this);
        }
    }
}
