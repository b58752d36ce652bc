/*
 * Shows the outcome of a caption search on the cast controls. Errors from a SubtitleSearchListener
 * search become a visible message in the given text view, and results go to the adapter while the
 * message is hidden. The activity is used only to resolve the error string resources.
 */
package com.ralronia.aegis.cast.internal

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ralronia.aegis.R
import com.ralronia.aegis.core.controls.SubtitleResultAdapter
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener

class CaptionSearchListener internal constructor(
    private val view: AppCompatTextView,
    private val adapter: SubtitleResultAdapter,
    private val activity: CustomExpandedControlsActivity,
) : SubtitleSearchListener {
    /**
     * Each of the four known errors maps to its own string resource. A null or any other value
     * still makes the view visible, but with empty text.
     */
    override fun onError(error: SubtitleSearchListener.Error?) {
        view.visibility = View.VISIBLE
        when (error) {
            SubtitleSearchListener.Error.CAPTION_NOT_SELECTED -> {
                view.text = activity.getString(R.string.vdo_caption_not_selected)
            }

            SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE -> {
                view.text = activity.getString(R.string.vdo_unable_to_parse_caption_file)
            }

            SubtitleSearchListener.Error.INVALID_FILE_URL -> {
                view.text = activity.getString(R.string.vdo_invalid_file_url)
            }

            SubtitleSearchListener.Error.NETWORK_ERROR -> {
                view.text = activity.getString(R.string.vdo_network_error)
            }

            else -> {
                view.text = ""
            }
        }
    }

    /**
     * The list is handed to the adapter as received, even when empty, and the error view is
     * removed from the layout.
     */
    override fun onResult(searchResults: List<SubtitleCue>) {
        view.visibility = View.GONE
        adapter.setResults(searchResults)
    }
}
