package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * A partial row of audio_table (matched by column name) without worker_id and local_file_name, so it never carries those
 * columns. Its text fields are non-null.
 */
data class AudioEntityUpdate(
  val id: Int,
  @ColumnInfo(name = "name") val name: String,
  @ColumnInfo(name = "description") val description: String,
  @ColumnInfo(name = "image_url") val imageUrl: String,
  @ColumnInfo(name = "url") val url: String,
  @ColumnInfo(name = "duration") val duration: Long,
  @ColumnInfo(name = "has_background_music") val backgroundMusic: Boolean,
  @ColumnInfo(name = "sort") val sort: Int?,
  @ColumnInfo(name = "favorite") val favorite: Boolean?
)
