/*
 * Screen state for one book, starting as loading with no book and no download.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.bookDetail

import com.jalnevia.mindpower.core.model.Book

data class BookDetailUiState(
    val book: Book? = null,
    val isFavorite: Boolean = false,
    val isLoadingData: Boolean = true,
    val isDownloading: Boolean = false,
)
