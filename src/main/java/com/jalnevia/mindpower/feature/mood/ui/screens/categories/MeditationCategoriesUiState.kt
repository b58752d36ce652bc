/*
 * Categories screen state: the loaded list plus loading and refresh flags, all empty or false by
 * default.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.categories

import com.jalnevia.mindpower.core.model.Category

data class MeditationCategoriesUiState(
    val categories: List<Category> = emptyList(),
    val loading: Boolean = false,
    val refresh: Boolean = false
)
