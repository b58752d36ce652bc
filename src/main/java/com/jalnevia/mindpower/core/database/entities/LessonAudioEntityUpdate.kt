package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo

/**
 * Only id, duration and backgroundMusic are non-null; every other field may be null. A
 * partial row of lesson_audio_table, matched by column name.
 */
data class LessonAudioEntityUpdate(
    val id: Int,
    @ColumnInfo(name = "display_name")
    val displayName: String?,
    val title: String?,
    @ColumnInfo(name = "file")
    val fileUrl: String?,
    @ColumnInfo(name = "image")
    val imageUrl: String?,
    val duration: Long,
    @ColumnInfo(name = "has_background_music")
    val backgroundMusic: Boolean,
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int?,
    @ColumnInfo(name = "key_name")
    val keyName: String?,
    @ColumnInfo(name = "lesson_locked")
    val lessonLocked: Boolean?,
    @ColumnInfo(name = "payment_page")
    val paymentPageUrl: String?,
    @ColumnInfo(name = "key_id")
    val keyId: Int?,
)
