/*
 * Searches the cues of a WebVTT caption file for a text query off the main thread. search checks
 * the caption, then starts a new thread that either loads and parses the file or reuses the result
 * this instance cached for that URL. The thread keeps the cues whose text contains the query,
 * ignoring case, and posts either the matches or a mapped error to the main looper, so listener
 * callbacks run on the main thread.
 */
package com.ralronia.aegis.core.captions

import android.os.Handler
import android.os.Looper
import com.ralronia.aegis.media.Caption
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener
import com.ralronia.aegis.player.internal.subtitle.WebVttParser
import com.ralronia.aegis.core.subtitle.SubtitleCueList
import com.ralronia.aegis.core.util.VdoUtils
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

internal class CaptionSearcher {

    private var tag = "Caption Search"

    // cache for caption objects parsed and fetched from URL
    private val parsedCaptionCache = ConcurrentHashMap<String, SubtitleCueList>()

    /**
     * Perform a search with the provided [searchQuery] and deliver the results to [captionSearchResult].
     *
     * @param captionInfo Information of the caption (VTT) to search
     * @param searchQuery Query for performing search
     * @param captionSearchResult listener for delivering results to client
     */
    fun search(
        captionInfo: Caption?,
        searchQuery: String?,
        captionSearchResult: SubtitleSearchListener
    ) {
        // With no caption selected, the listener gets an error at once, on the caller's thread.
        if (captionInfo == null) {
            captionSearchResult.onError(SubtitleSearchListener.Error.CAPTION_NOT_SELECTED)
            return
        }
        val url = captionInfo.url
        // A caption without a URL starts no search and produces no callback.
        url?.apply { this@CaptionSearcher.searchInBackground(url, searchQuery, captionSearchResult) }
    }

    private fun searchInBackground(
        fileUrl: String,
        searchQuery: String?,
        subtitleSearchListener: SubtitleSearchListener
    ) {
        val runnable = Runnable {
            runSearch(this, fileUrl, searchQuery, subtitleSearchListener)
        }
        Thread(runnable).start()
    }

    companion object {
        private fun runSearch(
            searcher: CaptionSearcher,
            fileUrl: String,
            searchQuery: String?,
            subtitleSearchListener: SubtitleSearchListener
        ) {
            val cues = ArrayList<SubtitleCue>()

            // The cache holds parsed files for each instance, so a repeated search on the same URL
            // skips the download and the parse.
            if (!searcher.parsedCaptionCache.containsKey(fileUrl)) {
                val vttObject: SubtitleCueList = try {
                    val url = if (fileUrl.contains("https://") || fileUrl.contains("http://")) URL(fileUrl)
                    else URL("file://$fileUrl")

                    val urlInputStream = url.openStream()
                    WebVttParser().parse(urlInputStream)
                } catch (e: Exception) {
                    VdoUtils.logDebug(searcher.tag, "Subtitle parser failed with msg:${e.message}")
                    // Any failure while opening or parsing ends the search with one error callback
                    // and caches nothing, so the next search tries again.
                    Handler(Looper.getMainLooper()).post { reportError(e, subtitleSearchListener) }
                    return
                }
                cues.addAll(vttObject.cues)
                // save parsed vtt object to cache
                searcher.parsedCaptionCache[fileUrl] = vttObject

            } else {
                searcher.parsedCaptionCache[fileUrl]?.let {
                        cues.addAll(it.cues)
                }
            }

            val results = ArrayList<SubtitleCue>()
            for (cue in cues) {
                if (cue.text != null) {

                    val contentLower = cue.text.lowercase(Locale.getDefault())
                    val queryLower = searchQuery?.lowercase(Locale.getDefault())

                    // Both sides are lowercased with the default locale, so the query hel matches
                    // a cue reading Hello there.
                    if (contentLower.contains(queryLower.toString())) results.add(cue)
                }
            }

            // Matches keep the cue order of the parsed file, and an empty list is still delivered.
            Handler(Looper.getMainLooper()).post { deliverResults(subtitleSearchListener, results) }
        }

        private fun reportError(e: Exception, subtitleSearchListener: SubtitleSearchListener) {

            // Unresolved hosts map to a network error, bad URLs to an invalid-URL error, and every
            // other exception to a parse error.
            when {
                e is UnknownHostException -> subtitleSearchListener.onError(
                    SubtitleSearchListener.Error.NETWORK_ERROR
                )
                e is MalformedURLException -> subtitleSearchListener.onError(
                    SubtitleSearchListener.Error.INVALID_FILE_URL
                )
                else -> subtitleSearchListener.onError(
                    SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE
                )
            }
        }

        private fun deliverResults(
            subtitleSearchListener: SubtitleSearchListener, searchResults: List<SubtitleCue>
        ) {
            subtitleSearchListener.onResult(searchResults)
        }
    }
}
