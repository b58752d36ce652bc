package com.jalnevia.mindpower.core.database.entities

import androidx.room.PrimaryKey

/**
 * The id is the primary key, and every other field may be null.
 */
data class PdfEntity(
    @PrimaryKey val id: Int,
    val presentation: String?,
    val presentationFile: String?,
    val description: String?,
    val author: String?
)
