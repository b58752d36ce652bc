package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/** The container of the player's surface; tells a callback when the surface comes and goes. */
public class PlayerSurfaceView extends PlaybackContainer {

    public PlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfCallback(SurfaceHolder.Callback callback) {
        view.getHolder().addCallback(callback);
    }
}
