/*
 * Mutable holder for one WebVTT cue, filled through setters. getText joins its lines for display,
 * and the list is kept as given, not copied.
 */
package com.ralronia.aegis.player.internal.subtitle;

import java.util.List;

/** One cue of a WebVTT file: its id, start and end (ms) and its text lines. */
public class SubtitleCue {

    private String id;
    private long startTime;
    private long endTime;
    private List<String> lines;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getEndTime() { return endTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public List<String> getLines() { return lines; }

    public void setLines(List<String> lines) { this.lines = lines; }

    /** The lines joined by newlines, or null when the cue has none. */
    public String getText() {
        if (lines == null || lines.isEmpty()) return null;
        // For example, the lines Hi and there give Hi, a newline, then there. An empty list gives
        // null, not an empty string.
        return String.join("\n", lines);
    }
}
