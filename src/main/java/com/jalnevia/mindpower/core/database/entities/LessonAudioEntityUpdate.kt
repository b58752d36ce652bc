package com.jalnevia.mindpower.core.database.entities

/**
 * Only id, duration and backgroundMusic are non-null; every other field may be null.
 */
data class LessonAudioEntityUpdate(
    val id: Int,
    val displayName: String?,
    val title: String?,
    val fileUrl: String?,
    val imageUrl: String?,
    val duration: Long,
    val backgroundMusic: Boolean,
    val lessonId: Int?,
    val keyName: String?,
    val lessonLocked: Boolean?,
    val paymentPageUrl: String?,
    val keyId: Int?,
)
