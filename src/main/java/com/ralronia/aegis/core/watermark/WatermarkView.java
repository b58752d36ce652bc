/*
 * Draws watermark texts over the video and moves them on a timer. setWms stores the captions,
 * picks a place for each and starts one Runnable chain. Each run advances tick, picks new places,
 * redraws and reposts itself. onDraw uses tick to hide skipped captions and turns each place
 * fraction into pixels. clear and detaching from the window stop the chain.
 */
package com.ralronia.aegis.core.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * Draws the watermark texts over the video. A text with no fixed x/y moves to a new random place
 * every interval ms; "skip" intervals are left blank between two showings.
 */
public class WatermarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private RichTextCaption[] wms = new RichTextCaption[0];
    /**
     * Parallel to wms: places[i] holds the x and y fractions, from 0 to 1, of caption i.
     */
    private float[][] places = new float[0][];
    private int tick = 0;

    private final Runnable mover = new Runnable() {
        @Override
        public void run() {
            tick++;
            placeAll();
            invalidate();
            scheduleNext();
        }
    };

    public WatermarkView(Context context) {
        super(context);
    }

    public void setWms(RichTextCaption[] wms) {
        // Cancels any pending run first, so that two chains never post at once.
        removeCallbacks(mover);
        this.wms = wms != null ? wms : new RichTextCaption[0];
        this.places = new float[this.wms.length][];
        tick = 0;
        placeAll();
        invalidate();
        scheduleNext();
    }

    public void clear() {
        removeCallbacks(mover);
        wms = new RichTextCaption[0];
        places = new float[0][];
        invalidate();
    }

    private void scheduleNext() {
        // All captions move together on the shortest positive interval. With intervals 3000 and
        // 5000, every caption moves every 3000 ms. When no interval is positive, nothing is posted
        // and the places stay as first picked.
        int interval = Integer.MAX_VALUE;
        for (RichTextCaption wm : wms) {
            if (wm.interval > 0) interval = Math.min(interval, wm.interval);
        }
        if (interval != Integer.MAX_VALUE) postDelayed(mover, interval);
    }

    private void placeAll() {
        for (int i = 0; i < wms.length; i++) {
            // A fixed x or y yields the same fraction each time, so only the random coordinates
            // change.
            places[i] = new float[]{position(wms[i].x), position(wms[i].y)};
        }
    }

    // "0.25" or "25%" is a fraction of the view; anything else is a random place
    private float position(String value) {
        if (value != null && !value.trim().isEmpty()) {
            String v = value.trim();
            try {
                float f = v.endsWith("%") ? Float.parseFloat(v.substring(0, v.length() - 1)) / 100f
                        : Float.parseFloat(v);
                // "25%" gives 25 / 100 = 0.25. Values outside 0 to 1, such as "1.5", and text that
                // does not parse fall through to a random place between 0.1 and 0.9.
                if (f >= 0 && f <= 1) return f;
            } catch (NumberFormatException ignore) {
            }
        }
        return 0.1f + random.nextFloat() * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < wms.length; i++) {
            RichTextCaption wm = wms[i];
            if (wm.skip > 0 && tick % (wm.skip + 1) != 0) continue;
            paint.setColor(wm.color);
            // Alpha is clamped to the range 0 to 1 and then scaled; for example, 0.5 becomes
            // round(127.5) = 128.
            paint.setAlpha((int) Math.round(Math.max(0, Math.min(1, wm.alpha)) * 255));
            int size = wm.size > 0 ? wm.size : 14;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
            float textWidth = paint.measureText(wm.text);
            // Scaling by the width minus the text width keeps the text inside the right edge.
            // Below, y is raised to at least the text size so that the text does not start above
            // the top.
            float x = places[i][0] * Math.max(0, getWidth() - textWidth);
            float y = places[i][1] * getHeight();
            canvas.drawText(wm.text, x, Math.max(y, paint.getTextSize()), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mover);
        super.onDetachedFromWindow();
    }
}
