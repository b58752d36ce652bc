package com.jalnevia.mindpower

/** The mini player bar: shown or not, the track's title and description, its time codes, progress and play state. */
data class PlayerBarState(
    val show: Boolean = false,
    val name: String = "",
    val description: String = "",
    val currentTime: String = "",
    val duration: String = "",
    val position: Float = 0f,
    val isPlaying: Boolean = false,
)
