package com.jalnevia.mindpower.core.database.entities

import androidx.room.PrimaryKey

/**
 * Rows are keyed by id; image is the only field allowed to be null.
 */
data class ModuleEntity(
    @PrimaryKey
    val id: Int,
    val image: String?,
    val number: Int,
    val name: String,
    val shortDescription: String,
    val result: String,
    val key: Int
)
