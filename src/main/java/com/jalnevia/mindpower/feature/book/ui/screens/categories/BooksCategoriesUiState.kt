/*
 * Holds the category list shown on the books categories screen, plus a refresh flag.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories

import com.jalnevia.mindpower.core.model.Category

data class BooksCategoriesUiState(
    val categories: List<Category> = emptyList(),
    val refresh: Boolean = false
)
