package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.ui.SubtitleView;

/** Shows the caption cues of the playing text track over the video. */
public class OverlayView extends FrameLayout implements TextOutput {

    private final SubtitleView subtitleView;

    public OverlayView(Context context) {
        super(context);
        subtitleView = new SubtitleView(context);
        subtitleView.setUserDefaultStyle();
        subtitleView.setUserDefaultTextSize();
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        subtitleView.setCues(cueGroup.cues);
    }
}
