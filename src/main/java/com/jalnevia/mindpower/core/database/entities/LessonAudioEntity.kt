/*
 * One audio row in lesson_audio_table, keyed by an id Room never generates, holding playback data,
 * favorite and saved flags, a local file name and copies of its lesson and key ids, lock state and
 * payment page.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lesson_audio_table")
data class LessonAudioEntity(
    @PrimaryKey(autoGenerate = false)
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
    val favorite: Boolean? = false,
    @ColumnInfo(name = "is_saved", defaultValue = "false")
    val saved: Boolean,
    @ColumnInfo(name = "local_file_name")
    val localFileName: String?,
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
