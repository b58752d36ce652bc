package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied, never generated. The table keeps nulls in the lesson, key and payment columns.
 * Defaults are applied only when mapping to LessonAudio.
 */
@Entity(tableName = "lesson_audios")
data class LessonAudioEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    @ColumnInfo(name = "display_name")
    val displayName: String?,
    val title: String?,
    val fileUrl: String?,
    val imageUrl: String?,
    val duration: Long,
    @ColumnInfo(name = "background_music")
    val backgroundMusic: Boolean,
    val favorite: Boolean? = false,
    val saved: Boolean,
    val localFileName: String?,
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int?,
    @ColumnInfo(name = "key_name")
    val keyName: String?,
    @ColumnInfo(name = "lesson_locked")
    val lessonLocked: Boolean?,
    @ColumnInfo(name = "payment_page_url")
    val paymentPageUrl: String?,
    @ColumnInfo(name = "key_id")
    val keyId: Int?,
)
