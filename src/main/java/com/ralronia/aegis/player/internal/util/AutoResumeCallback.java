/*
 * Single-method callback that receives the resume position in milliseconds as an int.
 */
package com.ralronia.aegis.player.internal.util;

/** Told the position (ms) playback resumes from when the server's resume time is applied. */
public interface AutoResumeCallback {
    void autoResumeVideo(int positionMs);
}
