/*
 * Immutable state for the category detail screen, replaced as a whole through copy by its view
 * model.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail

import com.jalnevia.mindpower.core.model.DisplayItem
import com.jalnevia.mindpower.feature.home.R

data class CategoryDetailState(
    val title: String = "",
    val backgroundImage: String? = null,
    val displayItems: List<DisplayItem> = listOf(),
    val sortedList: List<Int> = listOf(R.string.md_all),
    val loading: Boolean = false
)
