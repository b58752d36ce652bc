package com.ralronia.aegis.core.license;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ralronia.aegis.core.config.ErrorMessages;
import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.offline.OptionsDownloader;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Turns a video's meta into its download options: the tracks of its DASH manifest (read by
 * TrackExtractor), poster and captions, and the spec its offline licence is asked with.
 */
public final class OptionsFetchTask implements TrackExtractor.TrackListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OptionsDownloader.Callback callback;
    private String playbackInfo;
    private String otp;
    private String metaJson;
    private String extras;

    public void start(Context context, String playbackInfo, String otp, String metaJson,
            String extras, OptionsDownloader.Callback callback) {
        this.callback = callback;
        this.playbackInfo = playbackInfo;
        this.otp = otp;
        this.metaJson = metaJson;
        this.extras = extras;
        try {
            String manifest = new MetaParser(metaJson).getManifestUrl("dash");
            new TrackExtractor().extract(context, manifest, this);
        } catch (JSONException | IllegalArgumentException e) {
            fail(3100, -1);
        }
    }

    public void cancel() {
        callback = null;
    }

    @Override
    public void onTracksReady(@NonNull String mediaUri, @NonNull TrackList trackList) {
        try {
            MetaParser meta = new MetaParser(metaJson);
            String mediaId = VdoUtils.decodeVideoId(playbackInfo);
            String[] posters = meta.getPosterUrls();
            MediaInfo mediaInfo = new MediaInfo(2, mediaId, meta.getTitle(), meta.getDescription(),
                    meta.getDurationMillis());
            ExtendedDownloadOptions options = new ExtendedDownloadOptions(mediaId, mediaInfo,
                    posters.length > 0 ? posters[0] : null, trackList.tracks, null,
                    meta.parseCaptions(new ArrayList<>()), otp, metaJson, playbackInfo, extras);
            mainHandler.post(() -> {
                if (callback != null) callback.onOptionsReceived(options);
            });
        } catch (JSONException | IOException | IllegalArgumentException e) {
            fail(3100, -1);
        }
    }

    @Override
    public void onTrackError(IOException e) {
        fail(5130, -1);
    }

    private void fail(int code, int status) {
        ErrorDescription error = new ErrorDescription(code, ErrorMessages.getMessage(code), status);
        mainHandler.post(() -> {
            if (callback != null) callback.onOptionsNotReceived(error);
        });
    }
}
