package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "theme_audio",
)
/**
 * The id is supplied by the caller, not generated; localUri defaults to null.
 */
data class ThemeAudioEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val url: String,
    @ColumnInfo(name = "local_uri")
    val localUri: String? = null,
)
