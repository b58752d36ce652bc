/*
 * Describes a theme by id and name, with a required image and an optional video and audio; each
 * media type pairs a url string with an optional local Uri.
 */
package com.jalnevia.mindpower.core.model

import android.net.Uri

data class Theme(
    val id: Int,
    val name: String,
    val image: Image,
    val video: Video? = null,
    val audio: Audio? = null
) {

    data class Image(
        val url: String,
        val localFile: Uri?

    )

    data class Video(
        val url: String,
        val localFile: Uri?
    )

    data class Audio(
        val url: String,
        val localFile: Uri?
    )

    companion object {
        /**
         * Sample that fills all three media slots with empty urls and null local files.
         */
        fun mock() = Theme(
            0,
            "Theme 0",
            Image(
                "", null
            ),
            Video(
                "", null
            ),
            Audio(
                "", null
            )
        )
    }
}
