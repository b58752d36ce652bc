package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель трейлера
 *
 * @property id идентификатор
 * @property language язык трейлера
 * @property videoId идентификатор видео
 * @property videoImagePreview картинка-превью видео
 */
data class TrailerModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("video_id")
    val videoId: String,
    @SerializedName("video_image_preview")
    val videoImagePreview: String? = null
)
