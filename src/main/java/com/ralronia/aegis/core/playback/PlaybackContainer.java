package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** A frame holding the surface the video is rendered on; extra views (messages) go on top. */
public class PlaybackContainer extends FrameLayout {

    public final SurfaceView view;

    public PlaybackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new SurfaceView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
