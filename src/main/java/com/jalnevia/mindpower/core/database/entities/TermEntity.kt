package com.jalnevia.mindpower.core.database.entities

import androidx.room.PrimaryKey

/**
 * Room does not generate this id, so callers must always supply it.
 */
data class TermEntity(
    @PrimaryKey val id: Int,
    val termName: String,
    val termDescription: String,
    val moduleItem: Int
)
