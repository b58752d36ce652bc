/*
 * Room row for a theme's audio track, identified by id, with a remote URL and a local URI that
 * stays null until one is stored.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "theme_audio_table",
)
data class ThemeAudioEntity(
    @PrimaryKey
    @ColumnInfo(name = "audio_id")
    val id: Int,
    @ColumnInfo(name = "audio_name")
    val name: String,
    @ColumnInfo(name = "audio_url")
    val url: String,
    @ColumnInfo(name = "audio_local_uri")
    val localUri: String? = null,
)
