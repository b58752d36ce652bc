/*
 * Prepares a media URI with media3's DownloadHelper and reports its downloadable tracks
 * asynchronously. extract starts preparation, and the helper later calls onPrepared or
 * onPrepareError. Each of these releases the helper and passes the outcome to the stored listener.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.Track;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrackExtractor implements DownloadHelper.Callback {

    interface TrackListener {
        void onTracksReady(@NonNull String mediaUri, @NonNull TrackList trackList);
        void onTrackError(IOException e);
    }

    private TrackListener listener;
    private String mediaUri;

    /**
     * The listener and URI are kept in fields for the callbacks, so a second extract on the same
     * instance before the first finishes replaces them.
     */
    public void extract(@NonNull Context context, @NonNull String mediaUri, @NonNull TrackListener listener) throws IllegalArgumentException {
        this.listener = listener;
        this.mediaUri = mediaUri;
        DownloadHelper.forMediaItem(context, new MediaItem.Builder().setUri(mediaUri).build(),
                DownloadComponents.renderersFactory(context), DownloadComponents.dataSourceFactory()).prepare(this);
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        // Live content gets its own log message; in both cases the exception reaches the listener
        // only after the helper is released.
        VdoUtils.logWarning("VdoTrackExtractor", e instanceof DownloadHelper.LiveContentUnsupportedException
                ? "Downloading live content unsupported"
                : "Failed to start download");
        helper.release();
        listener.onTrackError(e);

    }

    @Override
    public void onPrepared(DownloadHelper helper) {
        // Only period 0 is inspected, so tracks of any later period are not listed.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = helper.getMappedTrackInfo(0);
        List<Track> trackList = new ArrayList<>();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            int rendererType = mappedTrackInfo.getRendererType(i);

            for (int x = 0; x < trackGroups.length; x++) {
                TrackGroup trackGroup = trackGroups.get(x);
                for (int j = 0; j < trackGroup.length; j++) {
                    // skip unlabelled text tracks and video tracks without a bitrate
                    if ((rendererType == C.TRACK_TYPE_TEXT && trackGroup.getFormat(j).label == null)
                            || (rendererType == C.TRACK_TYPE_VIDEO && trackGroup.getFormat(j).bitrate <= 0)) {
                        continue;
                    }
                    // Each track records its renderer index i, group index x and in-group index j,
                    // along with its renderer type and format.
                    Track track = VdoUtils.createTrack(i, x, j, rendererType, trackGroup.getFormat(j));
                    trackList.add(track);
                }
            }
        }
        TrackList tracks = new TrackList(trackList.toArray(new Track[trackList.size()]));
        // The helper is released before the listener is notified, so the listener gets only the
        // TrackList already built and must not use the helper.
        helper.release();
        listener.onTracksReady(mediaUri, tracks);
    }
}
