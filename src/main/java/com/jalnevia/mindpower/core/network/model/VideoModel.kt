package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель, которая используется для воспроизведения видео
 *
 * @property videoId идентификатор видео
 * @property playbackInfo информация, которая используется для запуска видео
 * @property otp одноразовый пароль (otp)
 */
data class VideoModel(
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("playbackInfo")
    val playbackInfo: String,
    @SerializedName("otp")
    val otp: String
)
