/*
 * Supplies a preview lambda that renders ArticleDetailContent from a local nullable article state
 * with no content. Each back click switches between a mock article and null, so the preview can
 * show both the filled and the empty screen.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jalnevia.mindpower.core.model.Article

/**
 * Набор вспомогательных объектов для работы с Compose. В данном случае - только для тестирования.
 */
@Suppress("ktlint")
public object ComposableSingletons {
    internal val articleDetailPreviewContent: @Composable () -> Unit = {
        val selected = remember { mutableStateOf<Article?>(null) }
        ArticleDetailContent(
            onBackClick = {
                selected.value = if (selected.value == null) {
                    Article.mock()
                } else {
                    null
                }
            },
            onFavoriteClick = {},
            article = selected.value,
            articleContent = null
        )
    }
}
