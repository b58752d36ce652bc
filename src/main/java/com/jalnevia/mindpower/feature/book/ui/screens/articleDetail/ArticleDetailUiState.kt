/*
 * Immutable state for an article detail screen, which starts out loading, with no article or
 * content and not marked favorite.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail

import com.jalnevia.mindpower.core.model.Article

data class ArticleDetailUiState(
        val article: Article? = null,
        val articleContent: String? = null,
        val isFavorite: Boolean = false,
        val isLoadingData: Boolean = true
)
