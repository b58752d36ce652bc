/*
 * Holds one video testimonial: preview image, video id, quote text, author and sort key. video is
 * a var declared in the constructor, so it counts in equals and hashCode, and changing it alters
 * both. It defaults to null unless it is set.
 */
package com.jalnevia.mindpower.core.model

data class FeedbackVideo(
    val id: Int,
    val previewImage: String?,
    val videoId: String,
    val feedback: String,
    val author: String,
    val sort: Int,
    var video: Video? = null
) {
    companion object {
        /**
         * mock() and mock1() differ only in videoId. Both use id 0 and attach Video.mock(), so
         * keying items by id would make them collide.
         */
        fun mock() = FeedbackVideo(
            id = 0,
            previewImage = "https://cdn.example/poster/preview.720.jpeg",
            videoId = "466e1411f2044294a01a8190fd040833",
            feedback = "I got my husband back while everyone said it was impossible.",
            author = "Alice",
            sort = 0,
            video = Video.mock()
        )

        fun mock1() = FeedbackVideo(
            id = 0,
            previewImage = "https://cdn.example/poster/preview.720.jpeg",
            videoId = "28aa79cfb983470fa63b32d217feee6a",
            feedback = "I got my husband back while everyone said it was impossible.",
            author = "Alice",
            sort = 0,
            video = Video.mock()
        )
    }
}
