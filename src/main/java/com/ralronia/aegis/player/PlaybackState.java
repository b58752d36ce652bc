/*
 * VdoPlayerSupportFragment takes one of these from its view in onStop, keeps it while stopped and
 * passes it to VdoPlayerView.restore on the next start. The track array is stored as given.
 */
package com.ralronia.aegis.player;

import com.ralronia.aegis.media.Track;

/** A snapshot of a playback, taken when the player is packed up and used to restore it. */
public final class PlaybackState {

    public final VdoInitParams initParams;
    public final long playbackTimeMs;
    public final String captionsOverride;
    public final Track[] nonAdaptiveSelectedTracks;
    public final float playbackSpeed;
    public final boolean wasPlaying;

    public PlaybackState(VdoInitParams initParams, long playbackTimeMs, String captionsOverride,
            Track[] nonAdaptiveSelectedTracks, float playbackSpeed, boolean wasPlaying) {
        this.initParams = initParams;
        this.playbackTimeMs = playbackTimeMs;
        this.captionsOverride = captionsOverride;
        this.nonAdaptiveSelectedTracks = nonAdaptiveSelectedTracks;
        this.playbackSpeed = playbackSpeed;
        this.wasPlaying = wasPlaying;
    }
}
