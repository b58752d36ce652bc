package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель профиля пользователя, полученная с сервера
 *
 * @property id id пользователя
 * @property totalListeningTime общее время прослушивания
 * @property meditationsCounter количество проведенных медитаций
 * @property mindsetsCounter количество проведенных сеансов mindsets
 * @property keysCounter количество ключей
 * @property userPhotoUrl ссылка на фотографию пользователя
 */
data class UserProfileModel(
    @SerializedName("pk")
    val id: Int,
    @SerializedName("total_listening_time")
    val totalListeningTime: Int,
    @SerializedName("meditations_counter")
    val meditationsCounter: Int,
    @SerializedName("mindsets_counter")
    val mindsetsCounter: Int,
    @SerializedName("keys_counter")
    val keysCounter: Int,
    @SerializedName("photo")
    val userPhotoUrl: String?
)
