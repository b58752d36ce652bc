package com.ralronia.aegis.core.playback;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.text.TextOutput;

import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.watermark.RichTextCaption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;
import com.ralronia.aegis.player.VdoPlayer;

/** The player as the SDK drives it: a VdoPlayer that is handed its outputs and then a request. */
public interface PlayerApi extends VdoPlayer {

    void setVideoSizeListener(VideoSizeListener listener);

    void setTextOutput(TextOutput textOutput);

    void setCueListener(CueListener listener);

    /** Starts playing what the request describes. */
    void openSession(PlaybackRequest request);

    /** Drops every reference the player holds; it cannot be used afterwards. */
    void dispose();

    interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio);
    }

    /** Receives the watermark texts to draw over the video. */
    interface CueListener {
        void onCues(RichTextCaption[] cues);
    }

    /** A resume position from the server (ms) and the time it was recorded. */
    final class PositionInfo {
        public final long position;
        public final long timestamp;

        public PositionInfo(long position, long timestamp) {
            this.position = position;
            this.timestamp = timestamp;
        }
    }

    /** Everything a player needs to start one playback, gathered by the SpecPreparer. */
    final class PlaybackRequest {
        public final VdoInitParams params;
        public final String metaJson;
        public final IntegrityToken licenseToken;
        public final int savedPositionMs;
        public final String textLanguage;
        public final Track[] savedTracks;
        public final boolean skipPositionUpdate;
        public final String richTextData;
        public final String extraJson;
        public final Download download;
        public final boolean external;
        public final boolean forceOnline;
        public final float playbackSpeed;
        public final boolean playWhenReady;

        public PlaybackRequest(VdoInitParams params, String metaJson, IntegrityToken licenseToken,
                int savedPositionMs, String textLanguage, Track[] savedTracks,
                Boolean skipPositionUpdate, String richTextData, String extraJson,
                Download download, boolean external, boolean forceOnline, float playbackSpeed,
                boolean playWhenReady) {
            this.params = params;
            this.metaJson = metaJson;
            this.licenseToken = licenseToken;
            this.savedPositionMs = savedPositionMs;
            this.textLanguage = textLanguage;
            this.savedTracks = savedTracks;
            this.skipPositionUpdate = Boolean.TRUE.equals(skipPositionUpdate);
            this.richTextData = richTextData;
            this.extraJson = extraJson;
            this.download = download;
            this.external = external;
            this.forceOnline = forceOnline;
            this.playbackSpeed = playbackSpeed;
            this.playWhenReady = playWhenReady;
        }
    }
}
