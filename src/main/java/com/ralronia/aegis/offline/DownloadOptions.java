/*
 * Holds what was found for one media before it is downloaded. DownloadSelections picks tracks from
 * availableTracks by index, and VdoDownloadManager requires the ExtendedDownloadOptions subclass
 * to start a download.
 */
package com.ralronia.aegis.offline;

import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.Track;

/** What can be downloaded of one media: its id and description, its poster and its tracks. */
public class DownloadOptions {

    public final String mediaId;
    public final MediaInfo mediaInfo;
    public final String posterUrl;
    public final Track[] availableTracks;

    public DownloadOptions(String mediaId, MediaInfo mediaInfo, String posterUrl, Track[] availableTracks) {
        this.mediaId = mediaId;
        this.mediaInfo = mediaInfo;
        this.posterUrl = posterUrl;
        this.availableTracks = availableTracks;
    }
}
