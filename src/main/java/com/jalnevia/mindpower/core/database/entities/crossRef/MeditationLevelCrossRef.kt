package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One meditation-to-level link; equality compares both ids together.
 */
data class MeditationLevelCrossRef(
    val meditationId: Int,
    val levelId: Int,
)
