/*
 * Derives the OfflineVideoInfo used to fetch an offline licence from a stored OfflineLicenseSpec.
 * build parses the spec's meta with MetaParser, its info JSON for track ids and its playbackInfo
 * for the video id. It then copies these, with the spec's poster, folder and token, into the
 * result. Parse failures surface as JSONException.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/** Turns an offline licence spec into the request the offline licence is fetched with. */
public final class LicenseRequestBuilder {

    private final OfflineLicenseSpec spec;
    private final String mediaId;

    public LicenseRequestBuilder(OfflineLicenseSpec spec, String mediaId) {
        this.spec = spec;
        this.mediaId = mediaId;
    }

    /** Throws NullPointerException without a spec, JSONException when its meta or info is bad. */
    public OfflineVideoInfo build() throws JSONException {
        MetaParser meta = new MetaParser(spec.meta);
        // info must hold a "tids" array of integers: {"tids":[3,7]} gives tracks {3, 7}.
        JSONArray tids = new JSONObject(spec.info).getJSONArray("tids");
        int[] tracks = new int[tids.length()];
        for (int i = 0; i < tracks.length; i++) tracks[i] = tids.getInt(i);
        String videoId;
        try {
            videoId = VdoUtils.decodeVideoId(spec.playbackInfo);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Decoding errors are rethrown as JSONException, so callers handle one checked type.
            throw new JSONException("bad playbackInfo: " + e.getMessage());
        }
        MediaInfo mediaInfo = new MediaInfo(2, mediaId, meta.getTitle(), meta.getDescription(),
                meta.getDurationMillis());
        // The poster comes from resource 0, and the manifest URL comes from the meta's dash entry.
        return new OfflineVideoInfo(mediaId, meta.getTitle(), spec.getResource(0),
                meta.getDescription(), meta.getWidevineLicenseUrl(), spec.token, spec.token,
                spec.playbackInfo, videoId, meta.getManifestUrl("dash"), spec.folder, mediaInfo, tracks,
                spec.meta);
    }
}
