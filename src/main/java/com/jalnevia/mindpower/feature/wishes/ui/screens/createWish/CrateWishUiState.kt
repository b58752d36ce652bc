/*
 * Immutable state of the wish-creation flow: the current page, the category choice, the entered
 * texts and the navigation flags.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish

import com.jalnevia.mindpower.core.model.Category

/**
 * By default the flow opens on the CATEGORY page, with nothing selected, empty texts and both
 * flags false.
 */
data class CrateWishUiState(
    val page: CreateWishPage = CreateWishPage.CATEGORY,
    val categories: List<Category> = emptyList(),
    val selectedCategory: Category? = null,
    val name: String = "",
    val description: String = "",
    val detail: String = "",
    val btnNextEnable: Boolean = false,
    val nextToGraph: Boolean = false,
)
