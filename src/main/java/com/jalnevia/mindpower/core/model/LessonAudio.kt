/*
 * Describes one playable audio track of a lesson, with its owning key, its locked, favorite and
 * saved state, and an optional local file name.
 */
package com.jalnevia.mindpower.core.model

/**
 * Callers may leave out saved, which defaults to false, but localFileName has no default and must
 * always be passed, even as null.
 */
data class LessonAudio(
    val id: Int,
    val displayName: String?,
    val title: String?,
    val fileUrl: String?,
    val imageUrl: String?,
    val duration: Long,
    val backgroundMusic: Boolean,
    val favorite: Boolean,
    val lessonId: Int,
    val keyName: String,
    val keyPaymentUrl: String,
    val locked: Boolean,
    val saved: Boolean = false,
    val localFileName: String?,
    val keyId: Int

){
    companion object {
        fun mock(): LessonAudio {
            return LessonAudio(
                id = 0,
                displayName = "Display name",
                title = "Title",
                fileUrl = "",
                imageUrl = "",
                duration = 100L,
                backgroundMusic = true,
                favorite = false,
                lessonId = 0,
                keyName = "Key name",
                keyPaymentUrl = "Url",
                locked = false,
                saved = false,
                localFileName = null,
                keyId = 0
            )
        }
    }
}
