/*
 * Maps a stored theme row to the Theme model, turning local URI strings into Uri objects and
 * treating empty strings as absent.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.core.net.toUri
import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.model.Theme.Audio
import com.jalnevia.mindpower.core.model.Theme.Image
import com.jalnevia.mindpower.core.model.Theme.Video

fun ThemeEntity.asExternalModel() = Theme(
    id = id,
    name = name,
    image = Image(
        url = imagePreviewUrl,
        localFile = imageLocalUri.takeIf { !it.isNullOrEmpty() }?.toUri(),
    ),
    video = videoUrl.takeIf { !it.isNullOrEmpty() } ?.let {
        // A null or empty videoUrl gives no Video at all, and an empty local URI becomes null
        // instead of an empty Uri.
        Video(
            url = it,
            localFile = videoLocalUri.takeIf { !it.isNullOrEmpty() }?.toUri(),
        )
    },
    audio = audio?.let {
        // Here the local URI is parsed whenever it is non-null, so an empty string still becomes a
        // Uri.
        Audio(
            url = it.url,
            localFile = audio.localUri?.toUri()
        )
    },
)
