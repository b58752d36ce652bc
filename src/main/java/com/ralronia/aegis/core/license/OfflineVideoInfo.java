/*
 * Holds everything needed to describe, license and play back one downloaded video, with value
 * equality over all fourteen fields.
 */
package com.ralronia.aegis.core.license;

import androidx.annotation.Nullable;

import com.ralronia.aegis.media.MediaInfo;

import java.util.Arrays;
import java.util.Objects;

public final class OfflineVideoInfo {

    public final String mediaId;
    public final String title;
    public final String posterUrl;
    public final String description;
    public final String licenseUrl;
    public final String token;
    public final String otp;
    public final String playbackInfo;
    public final String videoId;
    public final String manifestUrl;
    public final String downloadPath;
    public final MediaInfo mediaInfo;
    /**
     * The array is kept by reference, not copied, so changing its elements later changes what
     * equals and hashCode return for this object.
     */
    public final int[] trackIndices;
    public final String metadata;

    /**
     * mediaId and title must be non-null, because equals and hashCode call methods on them
     * directly and throw NullPointerException otherwise. Every other field may be null.
     */
    public OfflineVideoInfo(String mediaId, String title, String posterUrl,
                            String description, String licenseUrl, String token, String otp,
                            String playbackInfo, String videoId, String manifestUrl,
                            String downloadPath, MediaInfo mediaInfo, int[] trackIndices,
                            String metadata) {
        this.mediaId = mediaId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.description = description;
        this.licenseUrl = licenseUrl;
        this.token = token;
        this.otp = otp;
        this.playbackInfo = playbackInfo;
        this.videoId = videoId;
        this.manifestUrl = manifestUrl;
        this.downloadPath = downloadPath;
        this.mediaInfo = mediaInfo;
        this.trackIndices = trackIndices;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // An exact class match is required, so only OfflineVideoInfo instances can compare equal.
        if (obj == null || OfflineVideoInfo.class != obj.getClass()) return false;

        OfflineVideoInfo other = (OfflineVideoInfo) obj;
        if (!mediaId.equals(other.mediaId)) return false;
        if (!title.equals(other.title)) return false;
        // Nullable fields go through Objects.equals, so two nulls count as equal and null never
        // matches a non-null value.
        if (!Objects.equals(posterUrl, other.posterUrl)) return false;
        if (!Objects.equals(description, other.description)) return false;
        if (!Objects.equals(licenseUrl, other.licenseUrl)) return false;
        if (!Objects.equals(metadata, other.metadata)) return false;
        if (!Objects.equals(token, other.token)) return false;
        if (!Objects.equals(otp, other.otp)) return false;
        if (!Objects.equals(playbackInfo, other.playbackInfo)) return false;
        if (!Objects.equals(videoId, other.videoId)) return false;
        if (!Objects.equals(manifestUrl, other.manifestUrl)) return false;
        if (!Objects.equals(downloadPath, other.downloadPath)) return false;
        if (!Objects.equals(mediaInfo, other.mediaInfo)) return false;

        // Arrays.equals compares the indices element by element, so two distinct arrays both
        // holding {0, 2} match; two null arrays also match.
        return Arrays.equals(trackIndices, other.trackIndices);
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value as 31 * result + fieldHash, with null fields
        // adding 0 and the array hashed by content, so objects that are equal get the same hash.
        // For example, mediaId with hash 5 and title with hash 7 give 31 * 5 + 7 = 162.
        int result = mediaId.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (posterUrl != null ? posterUrl.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (licenseUrl != null ? licenseUrl.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (otp != null ? otp.hashCode() : 0);
        result = 31 * result + (playbackInfo != null ? playbackInfo.hashCode() : 0);
        result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
        result = 31 * result + (manifestUrl != null ? manifestUrl.hashCode() : 0);
        result = 31 * result + (downloadPath != null ? downloadPath.hashCode() : 0);
        result = 31 * result + (mediaInfo != null ? mediaInfo.hashCode() : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(trackIndices);
        return result;
    }
}
