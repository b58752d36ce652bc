/*
 * Defines the Room row that caches a video's playback data, keyed by video id.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies videoId as the key, since autoGenerate is false. All three columns are
 * non-null.
 */
@Entity(tableName = "video_table")
data class VideoEntity (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "videoId")
    val videoId: String,
    @ColumnInfo(name = "playbackInfo")
    val playbackInfo: String,
    @ColumnInfo(name = "otp")
    val otp: String
)
