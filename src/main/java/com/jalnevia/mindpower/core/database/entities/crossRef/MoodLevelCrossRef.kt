package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One mood-to-level link; equality compares both ids together.
 */
data class MoodLevelCrossRef(
    val moodId: Int,
    val levelId: Int,
)
