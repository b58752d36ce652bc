package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps the same audio table without worker_id and local_file_name, so it never carries those
 * columns. Its text fields are non-null.
 */
@Entity(tableName = "audio")
data class AudioEntityUpdate(
  @PrimaryKey val id: Int,
  @ColumnInfo(name = "name") val name: String,
  @ColumnInfo(name = "description") val description: String,
  @ColumnInfo(name = "image_url") val imageUrl: String,
  @ColumnInfo(name = "url") val url: String,
  @ColumnInfo(name = "duration") val duration: Long,
  @ColumnInfo(name = "is_background_music") val backgroundMusic: Boolean,
  @ColumnInfo(name = "sort") val sort: Int?,
  @ColumnInfo(name = "favorite") val favorite: Boolean?
)
