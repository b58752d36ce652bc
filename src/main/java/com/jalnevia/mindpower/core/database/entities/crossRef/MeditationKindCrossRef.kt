package com.jalnevia.mindpower.core.database.entities.crossRef

/**
 * One meditation-to-kind link; equality compares both ids together.
 */
data class MeditationKindCrossRef(
    val meditationId: Int,
    val kindId: Int
)
