/*
 * Lists the string resources for the reasons a playback problem report can give, in the order they
 * are shown; the last one is the catch-all "other" reason.
 */
package com.ralronia.aegis.core.controls

import com.ralronia.aegis.R

interface ReportOptions {
    companion object {
        val reasonStrings = arrayOf(
            R.string.vdo_report_does_not_start_playing,
            R.string.vdo_report_got_an_error_message,
            R.string.vdo_report_video_frame_dropping,
            R.string.vdo_report_audio_quality_poor,
            R.string.vdo_report_audio_video_out_of_sync,
            R.string.vdo_report_other
        )
    }
}
