/*
 * Callback pair for a search through caption cues: a completed search passes its matching cues to
 * onResult, and a failed one passes one Error to onError.
 */
package com.ralronia.aegis.player.internal.subtitle;

import java.util.List;

/** Receives the result of a search through the selected caption track. */
public interface SubtitleSearchListener {

    /**
     * Each constant carries readable text in its public message field.
     */
    enum Error {
        CAPTION_NOT_SELECTED("no caption track is selected"),
        NETWORK_ERROR("network error"),
        INVALID_FILE_URL("invalid caption file url"),
        UNABLE_TO_PARSE_CAPTION_FILE("unable to parse caption file");

        public final String message;

        Error(String message) {
            this.message = message;
        }
    }

    void onResult(List<SubtitleCue> searchResults);

    void onError(Error error);
}
