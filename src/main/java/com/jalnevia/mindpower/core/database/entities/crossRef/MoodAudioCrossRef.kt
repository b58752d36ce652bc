package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One mood-to-audio link; equality compares both ids together.
 */
data class MoodAudioCrossRef(
    val moodId: Int,
    val audioId: Int
)
