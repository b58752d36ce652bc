/*
 * PDF screen state, defaulting to no URL, not loading and an empty title.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf

data class PdfUiState(
    val fileUrl: String? = null,
    val loading: Boolean = false,
    val title: String = "",
)
