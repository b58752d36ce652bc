/*
 * Immutable description of the media being played, compared by value. Two instances with the same
 * five fields are equal and hash alike, so an instance can serve as a map key or a set element.
 */
package com.ralronia.aegis.media;

import androidx.annotation.Nullable;

/** What is being played: the media type, its id, title, description and duration (ms). */
public final class MediaInfo {

    public final int mediaType;
    public final String mediaId;
    public final String title;
    public final String description;
    public final long duration;

    public MediaInfo(int mediaType, String mediaId, String title, String description, long duration) {
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.title = title;
        this.description = description;
        this.duration = duration;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaInfo)) return false;
        MediaInfo other = (MediaInfo) o;
        // Objects.equals makes the text fields null-safe: two null titles count as equal.
        return mediaType == other.mediaType && duration == other.duration
                && java.util.Objects.equals(mediaId, other.mediaId)
                && java.util.Objects.equals(title, other.title)
                && java.util.Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always have equal hashes.
        return java.util.Objects.hash(mediaType, mediaId, title, description, duration);
    }
}
