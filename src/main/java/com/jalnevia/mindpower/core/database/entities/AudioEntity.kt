/*
 * Defines the Room row stored in audio_table, keyed by id, which the mapper in AudioEntityKt turns
 * into the Audio model.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only workerId has a default, null; every other field, nullable ones included, must be passed
 * explicitly when building a row.
 */
@Entity(tableName = "audio_table")
data class AudioEntity(
  @PrimaryKey val id: Int,
  @ColumnInfo(name = "name") val name: String?,
  @ColumnInfo(name = "description") val description: String?,
  @ColumnInfo(name = "image_url") val imageUrl: String?,
  @ColumnInfo(name = "url") val url: String?,
  @ColumnInfo(name = "duration") val duration: Long,
  @ColumnInfo(name = "has_background_music") val backgroundMusic: Boolean,
  @ColumnInfo(name = "worker_id") val workerId: String? = null,
  @ColumnInfo(name = "local_file_name") val localFileName: String?,
  @ColumnInfo(name = "sort") val sort: Int?,
  @ColumnInfo(name = "favorite") val favorite: Boolean?
)
