package com.jalnevia.mindpower.core.model

/** Remote data model for Video */

data class Video(
    val videoId: String,
    val playbackInfo: String,
    val otp: String
) {

    /**
     * mock() sets videoId, playbackInfo and otp all to empty strings.
     */
    companion object {
        /** Mock data model for Video */

        fun mock() = Video(
            videoId = "",
            playbackInfo = "",
            otp = ""
        )
    }
}
