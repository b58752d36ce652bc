/*
 * Turns raw touches on the player view into control toggles, accumulated seeks and zoom requests.
 * onTouch feeds every event to a ScaleGestureDetector and a GestureDetector. A double tap starts a
 * seek count in pendingSeconds, later taps add to it directly, and the delayed applySeek runnable
 * hands the total to the callback and resets the overlay. pendingSeconds is the shared state:
 * while it is non-zero, single taps are ignored and double taps do not restart the count.
 */
package com.ralronia.aegis.core.controls;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Touches on the player: a tap shows or hides the controls, a double tap on the left or right
 * third seeks back or forward 10 s (each further tap adds 10 s, shown in the seek overlay), and a
 * pinch zooms the video in or back out.
 */
public final class ScrubTouchListener implements View.OnTouchListener {

    /** What the gestures ask of the player. */
    public interface ScrubCallback {
        void onSeek(int seconds);

        void onScrubStart();

        void onScrubEnd();

        void onScrubStop();
    }

    private static final int SKIP_SECONDS = 10;
    /**
     * This is the wait after the last tap before the collected seek is applied; each tap restarts
     * it.
     */
    private static final long SEEK_COLLECT_MS = 700;

    private final VdoPlayerControlView controlView;
    private final RelativeLayout seekLayout;
    private final TextView rightText;
    private final TextView leftText;
    private final ScrubCallback callback;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scale;
    private int pendingSeconds = 0;

    /**
     * Runs on the control view's thread 700 ms after the last counted tap. It sends a non-zero
     * total once and resets the count to zero, so the next double tap starts afresh. It then hides
     * the overlay and ends the preview.
     */
    private final Runnable applySeek = new Runnable() {
        @Override
        public void run() {
            if (pendingSeconds != 0) callback.onSeek(pendingSeconds);
            pendingSeconds = 0;
            seekLayout.setVisibility(View.GONE);
            controlView.updateDoubleTapSeekPreview(false);
            callback.onScrubEnd();
        }
    };

    public ScrubTouchListener(Activity activity, VdoPlayerControlView controlView,
            RelativeLayout seekLayout, TextView rightText, TextView leftText, ScrubCallback callback) {
        this.controlView = controlView;
        this.seekLayout = seekLayout;
        this.rightText = rightText;
        this.leftText = leftText;
        this.callback = callback;
        gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes onTouch return true, so the view keeps receiving the
                // rest of the gesture and taps can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap that is part of a running seek count must not toggle the controls.
                if (pendingSeconds != 0) return true;
                if (controlView.controllerVisible()) controlView.hide();
                else controlView.show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only the first double tap seeds the count. Once counting, onTouch adds each
                // further tap itself, so the double tap is not counted twice.
                if (pendingSeconds == 0) seekBy(e.getX());
                return true;
            }
        });
        scale = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // A scale factor of exactly 1 asks for nothing.
                if (detector.getScaleFactor() > 1f) callback.onScrubStart();
                else if (detector.getScaleFactor() < 1f) callback.onScrubStop();
            }
        });
    }

    private void seekBy(float x) {
        int width = controlView.getWidth();
        int step;
        // The middle third does nothing. On a view 900 px wide, x below 300 seeks back and x above
        // 600 seeks forward.
        if (x < width / 3f) step = -SKIP_SECONDS;
        else if (x > width * 2f / 3f) step = SKIP_SECONDS;
        else return;
        // a tap in the other direction starts a new count
        if (Integer.signum(step) != Integer.signum(pendingSeconds)) pendingSeconds = 0;
        // For example, three taps on the right give 10, 20 and 30; a tap on the left then drops
        // the count and gives -10. Starting from zero, the reset above changes nothing.
        pendingSeconds += step;
        seekLayout.setVisibility(View.VISIBLE);
        // Only the side the count points to shows text and the other is emptied, so switching
        // direction clears the old label.
        rightText.setText(pendingSeconds > 0 ? "+" + pendingSeconds + "s" : "");
        leftText.setText(pendingSeconds < 0 ? pendingSeconds + "s" : "");
        controlView.updateDoubleTapSeekPreview(true);
        // Removing before posting keeps a single pending apply, so the seek runs once, 700 ms
        // after the last tap.
        controlView.removeCallbacks(applySeek);
        controlView.postDelayed(applySeek, SEEK_COLLECT_MS);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scale.onTouchEvent(event);
        // This check runs before the gesture detector. The second tap of the starting double tap
        // therefore arrives here while the count is still zero and is not added.
        if (pendingSeconds != 0 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // further taps while counting add to the seek
            seekBy(event.getX());
        }
        return gestures.onTouchEvent(event);
    }
}
