/*
 * Immutable category screen state whose defaults give an empty screen before data arrives.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.category

import android.net.Uri

data class CategoryUiState(
    val name: String = "",
    val description: String = "",
    val image: Uri? = null,
    val items: List<Any> = listOf(),
    val refresh: Boolean = false
)
