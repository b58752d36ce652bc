package com.jalnevia.mindpower.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "theme_video",
)
data class ThemeVideoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val url: String,
    val uri: String? = null,
) {
    /**
     * Passing id 0 lets Room assign the next key on insert.
     */
    constructor(url: String) : this(0, url, null)
}
