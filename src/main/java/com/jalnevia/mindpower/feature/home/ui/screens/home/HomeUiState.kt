package com.jalnevia.mindpower.feature.home.ui.screens.home

import com.jalnevia.mindpower.core.model.Category

/**
 * Data class, представляющий состояние UI главного экрана с категориями.
 * Используется для хранения информации о загрузке и отображаемых данных.
 */
data class HomeUiState(

    /**
     * Список категорий для отображения. По умолчанию — пустой.
     */
    val categories: List<Category> = emptyList(),

    /**
     * Состояние загрузки данных.
     */
    val loading: Boolean = false,

    /**
     * Состояние обновления данных.
     */
    val refresh: Boolean = false
)
