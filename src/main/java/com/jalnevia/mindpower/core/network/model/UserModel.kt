package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель пользователя, полученная с сервера
 *
 * @property phone телефон пользователя
 * @property subscription true - если подписка активна
 * @property isSuperuser true - если аккаунт superuser
 * @property isVIP true - если VIP
 * @property email почта пользователя
 * @property firstName имя пользователя
 * @property lastName фамилия пользователя
 */
data class UserModel(
    @SerializedName("pk")
    val pk: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("subscription_is_active")
    val subscription: Boolean,
    @SerializedName("is_superuser")
    val isSuperuser: Boolean,
    @SerializedName("is_vip")
    val isVIP: Boolean,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String
)
