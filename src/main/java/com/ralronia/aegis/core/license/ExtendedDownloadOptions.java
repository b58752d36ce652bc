/*
 * Extends the base download options with six more values, kept as public final fields. The
 * constructor passes the first four arguments to DownloadOptions and stores the rest as given. The
 * captions list is therefore the caller's own list, and later changes to it show here.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;

import java.util.List;

/**
 * Download options with what the offline licence and the sidecar files need: the scrub thumbnail
 * and captions to fetch, and the spec (OTP, meta JSON, playbackInfo, extras) the licence is asked
 * with.
 */
public final class ExtendedDownloadOptions extends DownloadOptions {

    public final String scrubThumbnailUrl;
    public final List<Caption> captions;
    public final String specToken;
    public final String specInfo;
    public final String specParams;
    public final String specExtras;

    public ExtendedDownloadOptions(String mediaId, MediaInfo mediaInfo, String posterUrl,
            Track[] availableTracks, String scrubThumbnailUrl, List<Caption> captions,
            String specToken, String specInfo, String specParams, String specExtras) {
        super(mediaId, mediaInfo, posterUrl, availableTracks);
        this.scrubThumbnailUrl = scrubThumbnailUrl;
        this.captions = captions;
        this.specToken = specToken;
        this.specInfo = specInfo;
        this.specParams = specParams;
        this.specExtras = specExtras;
    }
}
