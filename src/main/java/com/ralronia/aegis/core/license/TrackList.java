/*
 * Wraps the tracks reported for one media URI; EMPTY is a shared instance with no tracks.
 */
package com.ralronia.aegis.core.license;

import com.ralronia.aegis.media.Track;

public final class TrackList {

    public static final TrackList EMPTY = new TrackList(new Track[0]);

    public final Track[] tracks;

    TrackList(Track[] tracks) {
        this.tracks = tracks;
    }
}
