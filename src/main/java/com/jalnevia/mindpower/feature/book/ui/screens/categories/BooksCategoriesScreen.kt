/*
 * Shows the book and article catalogue as a vertical list of per-category rows under a large top
 * bar. BooksCategoriesScreen collects the view model's state and passes its refresh flag and
 * category list to BooksCategoriesContent, along with its navigation callbacks unchanged.
 * BooksCategoriesContent keeps no state of its own: it wraps the list in a swipe-to-refresh
 * container. Each card tap either opens the item by id or, for locked items, calls the
 * subscription purchase callback. A preview renders the content with one mock category.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.ui.components.LazyRowLayout
import com.jalnevia.mindpower.core.ui.components.bars.LargeTopBar
import com.jalnevia.mindpower.core.ui.components.cards.ArticleCard
import com.jalnevia.mindpower.core.ui.components.cards.BookCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.book.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun BooksCategoriesScreen(
    navToProfile: () -> Unit,
    navToSubPurchase: () -> Unit,
    navToCategory: (Int) -> Unit,
    navToArticle: (Int) -> Unit,
    navToBook: (Int) -> Unit,
    viewModel: BooksCategoriesViewModel
) {
    // Collecting with `by` makes the screen recompose whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()
    BooksCategoriesContent(
        onProfileClick = navToProfile,
        onRefresh = {},
        refresh = state.refresh,
        categories = state.categories,
        onCategoryClick = navToCategory,
        onArticleClick = navToArticle,
        onBookClick = navToBook,
        onLockClick = navToSubPurchase
    )
}

@Composable
internal fun BooksCategoriesContent(
    onProfileClick: () -> Unit,
    onRefresh: () -> Unit,
    refresh: Boolean = false,
    categories: List<Category>,
    onCategoryClick: (Int) -> Unit,
    onArticleClick: (Int) -> Unit,
    onBookClick: (Int) -> Unit,
    onLockClick: () -> Unit
) {
    // The indicator's visibility follows the refresh argument, and its colours come from the
    // Material colour scheme, so it matches light and dark themes.
    SwipeRefresh(
        state = rememberSwipeRefreshState(refresh),
        onRefresh = onRefresh,
        indicator = { s, trigger ->
            SwipeRefreshIndicator(
                state = s,
                refreshTriggerDistance = trigger,
                scale = true,
                contentColor = MaterialTheme.colorScheme.primary,
                backgroundColor = MaterialTheme.colorScheme.surface
            )
        }
    ) {
        LazyColumn(contentPadding = PaddingValues(bottom = 130.dp)) {
            item {
                LargeTopBar(
                    title = stringResource(R.string.book_title),
                    description = stringResource(R.string.book_title_description),
                    onProfileClick = onProfileClick
                )
            }
            // Every category gets a lazy item, even one that fails the check below; that item then
            // draws nothing.
            items(categories.size) {
                val category = categories[it]
                // A category is drawn only if its language equals the code from getLanguageCode
                // and it holds at least one book or article. For example, a matching category with
                // no books and two articles still shows.
                if (getLanguageCode() == category.language && (category.books.isNotEmpty() || category.articles.isNotEmpty())) {
                    // Tapping the row title opens the whole category by its id.
                    LazyRowLayout(title = category.name, onClick = { onCategoryClick(category.id) }) {
                        // Books come first, then articles, so a category with 2 books and 1
                        // article yields 3 cards in that order. The when dispatches on runtime
                        // type because the merged list mixes both kinds.
                        items(category.books + category.articles) { content ->
                            when (content) {
                                is Book -> {
                                    // A locked book routes to the purchase callback instead of
                                    // opening, the same rule the article card applies below.
                                    BookCard(
                                        onClick = {
                                            if (content.isLocked.not())  onBookClick(content.id)
                                            else onLockClick()
                                        },
                                        book = content,
                                    )
                                }

                                is Article -> {
                                    ArticleCard(
                                        onClick = {
                                            if (content.isLocked.not()) onArticleClick(content.id)
                                            else onLockClick()
                                        },
                                        article = content
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@PreviewLightDark
@PreviewDynamicColors
private fun BooksCategoriesPreview() {
    // refresh is left at its default of false, so the preview shows no refresh indicator.
    MindPowerTheme {
        BooksCategoriesContent(
            onProfileClick = {},
            categories = listOf(
                Category.mock(articles = listOf(Article.mock()), books = listOf(Book.mock()))
            ),
            onCategoryClick = {},
            onArticleClick = {},
            onBookClick = {},
            onRefresh = {},
            onLockClick = {}
        )
    }
}
