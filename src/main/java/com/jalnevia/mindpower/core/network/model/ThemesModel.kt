package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель темы
 *
 * @property id идентификатор
 * @property audio фоновое аудио темы
 * @property image ссылка на изображение
 * @property videoUrl ссылка на видео
 * @property name имя темы
 * @property description описание
 * @property key ключ темы
 */
data class ThemesModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("audio")
    val audio: AudioModel?,
    @SerializedName("image")
    val image: String,
    @SerializedName("video")
    val videoUrl: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("key")
    val key: String?
)
