package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * Модель пользовательской темы
 *
 * @property themeId текущая тема
 * @property musicLevel уровень громкости музыки
 */
data class UserThemeModel(
    @SerializedName("theme")
    val themeId: Int?,
    @SerializedName("music_level")
    val musicLevel: Float
)
