/*
 * Maps a stored audio row to LessonAudio, replacing nulls: favorite with false, ids with 0, text
 * with empty strings.
 */
package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.LessonAudio

fun LessonAudioEntity.asExternalModel() = LessonAudio(
    id = id,
    displayName = displayName,
    title = title,
    fileUrl = fileUrl,
    imageUrl = imageUrl,
    duration = duration,
    backgroundMusic = backgroundMusic,
    favorite = favorite ?: false,
    lessonId = lessonId ?: 0,
    keyName = keyName ?: "",
    keyPaymentUrl = paymentPageUrl ?: "",
    locked = lessonLocked ?: true,
    saved = saved,
    localFileName = localFileName,
    keyId = keyId ?: 0,
)
