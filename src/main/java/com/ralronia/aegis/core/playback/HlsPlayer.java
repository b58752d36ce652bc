package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.ralronia.aegis.core.analytics.PlaybackSession;
import com.ralronia.aegis.core.config.ErrorMessages;

/**
 * The player for the "hlse" delivery (encrypted HLS). media3's HLS module is not part of this
 * build, so a request for it ends in error 1220 (no supported media delivery format).
 */
public final class HlsPlayer extends PlaybackEngine {

    public HlsPlayer(Context context, SurfaceView surfaceView, PlaybackSession sessionTracker) {
        super(context, surfaceView, sessionTracker);
    }

    @Override
    protected MediaSource createMediaSource(DataSource.Factory dataSourceFactory,
            MediaSourceEventListener eventListener, Handler eventHandler, String userAgent)
            throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }

    @Override
    protected ErrorInfo toPlayerError(PlaybackException error) {
        return new ErrorInfo(1220, ErrorMessages.getMessage(1220),
                new ErrorDetail("hlse", -1, null, error.getMessage()));
    }

    @Override
    protected void applyParams(PlayerApi.PlaybackRequest request) {
        handler.obtainMessage(1, new ErrorInfo(1220, ErrorMessages.getMessage(1220),
                new ErrorDetail("hlse", -1, null, "HLS is not in this build"))).sendToTarget();
    }

    @Override
    protected void prepareOffline() {
    }
}
