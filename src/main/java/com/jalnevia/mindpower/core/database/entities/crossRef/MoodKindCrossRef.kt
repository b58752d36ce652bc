package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One mood-to-kind link; equality compares both ids together.
 */
data class MoodKindCrossRef(
    val moodId: Int,
    val kindId: Int
)
