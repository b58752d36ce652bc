/*
 * Connects subtitle search results to the search panel. An error shows messageView with a
 * localized message chosen by error kind. A result hides the message and gives the cues to the
 * result adapter. The control view supplies the context used to look up the strings.
 */
package com.ralronia.aegis.core.controls

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralronia.aegis.R
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener

class SubtitleSearchCallback(
    private val messageView: AppCompatTextView,
    private val subtitleResultAdapter: SubtitleResultAdapter,
    private val controlView: VdoPlayerControlView
) : SubtitleSearchListener {

    override fun onError(error: SubtitleSearchListener.Error?) {
        messageView.visibility = View.VISIBLE

        // A null or unlisted error leaves the message view visible but empty.
        when (error) {
            SubtitleSearchListener.Error.CAPTION_NOT_SELECTED -> messageView.text =
                controlView.context.getString(R.string.vdo_caption_not_selected)
            SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE -> messageView.text =
                controlView.context.getString(R.string.vdo_unable_to_parse_caption_file)
            SubtitleSearchListener.Error.INVALID_FILE_URL -> messageView.text =
                controlView.context.getString(R.string.vdo_invalid_file_url)
            SubtitleSearchListener.Error.NETWORK_ERROR -> messageView.text =
                controlView.context.getString(R.string.vdo_network_error)
            else -> messageView.text = ""
        }
    }

    override fun onResult(searchResults: List<SubtitleCue>?) {
        messageView.visibility = View.GONE
        // The cue list, which may be null, is passed to the adapter unchanged; GONE hides the
        // message without reserving its space.
        subtitleResultAdapter.results = searchResults
    }
}
