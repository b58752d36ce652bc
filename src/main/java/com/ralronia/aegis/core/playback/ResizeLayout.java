package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralronia.aegis.player.PlayerHost;

/**
 * Holds the video and its overlays and sizes them to the video's aspect ratio within the space it
 * is given, by the resize mode (PlayerHost.RESIZE_MODE_*): fit inside, fixed width, fixed height,
 * fill all of it, or zoom to cover it.
 */
public class ResizeLayout extends FrameLayout {

    private float aspectRatio = -1;
    private int resizeMode = PlayerHost.RESIZE_MODE_FIT;

    public ResizeLayout(Context context) {
        super(context);
    }

    /** width / height of the video; 0 or less means none (the layout fills its space). */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0 || resizeMode == PlayerHost.RESIZE_MODE_FILL) return;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == 0 || height == 0) return;
        float viewRatio = (float) width / height;
        switch (resizeMode) {
            case PlayerHost.RESIZE_MODE_FIXED_WIDTH:
                height = Math.round(width / aspectRatio);
                break;
            case PlayerHost.RESIZE_MODE_FIXED_HEIGHT:
                width = Math.round(height * aspectRatio);
                break;
            case PlayerHost.RESIZE_MODE_ZOOM:
                if (aspectRatio > viewRatio) width = Math.round(height * aspectRatio);
                else height = Math.round(width / aspectRatio);
                break;
            default:
                if (aspectRatio > viewRatio) height = Math.round(width / aspectRatio);
                else width = Math.round(height * aspectRatio);
                break;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
