/*
 * Screen state holding the loaded categories plus loading and refresh flags, which default to
 * empty and false.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories

import com.jalnevia.mindpower.core.model.Category

data class MeditationCategoriesUiState(
    val categories: List<Category> = emptyList(),
    val loading: Boolean = false,
    val refresh: Boolean = false
)
