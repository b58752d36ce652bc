package com.jalnevia.mindpower.feature.book.ui.screens.categories

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.model.Category
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator tinted with the theme's primary color.
internal val booksCategoriesIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = trigger,
        scale = true,
        backgroundColor = MaterialTheme.colors.primary
    )
}

// Sample content with one article category and one book category.
internal val booksCategoriesPreviewContent: @Composable () -> Unit = {
    BooksCategoriesContent(
        {},
        {},
        false,
        listOf(
            Category.mock(articles = listOf(Article.mock())),
            Category.mock(books = listOf(Book.mock()))
        ),
        {},
        {},
        {},
        {}
    )
}
