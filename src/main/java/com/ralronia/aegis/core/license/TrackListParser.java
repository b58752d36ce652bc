package com.ralronia.aegis.core.license;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;

import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of a DASH manifest's first period: one per representation of its audio, video and
 * text adaptation sets (groupIndex = adaptation set, streamIndex = representation).
 */
public final class TrackListParser {

    public TrackList parse(@Nullable DashManifest manifest) {
        if (manifest == null || manifest.getPeriodCount() == 0) return TrackList.EMPTY;
        Period period = manifest.getPeriod(0);
        List<Track> tracks = new ArrayList<>();
        for (int a = 0; a < period.adaptationSets.size(); a++) {
            AdaptationSet set = period.adaptationSets.get(a);
            if (set.type != C.TRACK_TYPE_AUDIO && set.type != C.TRACK_TYPE_VIDEO
                    && set.type != C.TRACK_TYPE_TEXT) continue;
            for (int r = 0; r < set.representations.size(); r++) {
                tracks.add(VdoUtils.createTrack(0, a, r, set.type, set.representations.get(r).format));
            }
        }
        return new TrackList(tracks.toArray(new Track[0]));
    }
}
