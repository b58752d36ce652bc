/*
 * Request body carrying a single lesson audio file id, serialized under lesson_audio_file.
 */
package com.jalnevia.mindpower.core.network.request

import com.google.gson.annotations.SerializedName

data class AddKeyFavoriteRequest(
    @SerializedName("lesson_audio_file")
    val lessonAudioFile: Int
)
