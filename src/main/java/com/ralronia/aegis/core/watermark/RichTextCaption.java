/*
 * Immutable settings of one watermark text, read by WatermarkView when it places and draws the
 * texts.
 */
package com.ralronia.aegis.core.watermark;

/**
 * One watermark text: colour, alpha, text size, how often it moves (ms), how many intervals it
 * skips, and its position ("x"/"y" as given, empty for a random place).
 */
public final class RichTextCaption {

    public final String text;
    public final int color;
    public final double alpha;
    public final int size;
    /**
     * A value of 0 or less schedules no move. Otherwise the shortest positive interval among all
     * captions sets the view's pace.
     */
    public final int interval;
    /**
     * With skip 2, the text is drawn on ticks 0, 3, 6 and so on.
     */
    public final int skip;
    public final String x;
    public final String y;

    public RichTextCaption(String text, int color, double alpha, int size, int interval, int skip,
            String x, String y) {
        this.text = text;
        this.color = color;
        this.alpha = alpha;
        this.size = size;
        this.interval = interval;
        this.skip = skip;
        this.x = x;
        this.y = y;
    }
}
