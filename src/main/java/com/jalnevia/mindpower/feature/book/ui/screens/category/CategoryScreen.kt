/*
 * Shows one category's articles and books in a two-column grid beneath a top bar that collapses as
 * the grid scrolls. CategoryScreen collects the view model's state and asks it to load the
 * category for the given id. It then hands the image, name and mixed item list to CategoryContent.
 * CategoryContent picks a card for each item by its runtime type and sends taps to the navigation
 * callbacks. The grid's scroll position is turned into the progress value that the top bar
 * receives.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.category

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBar
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBarItem
import com.jalnevia.mindpower.core.ui.components.cards.ArticleCard
import com.jalnevia.mindpower.core.ui.components.cards.BookCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.book.R
import kotlin.math.min

@Composable
internal fun CategoryScreen(
    navBack: () -> Unit,
    navToArticle: (articleId: Int) -> Unit,
    navToBook: (bookId: Int) -> Unit,
    id: Int,
    viewModel: CategoryViewModel
) {
    // Each new state emitted by the view model recomposes the screen with the latest image, name
    // and items.
    val state by viewModel.state.collectAsState()
    // Keyed on id, so init runs once when the screen enters composition and again only if a
    // different id arrives, not on every recomposition.
    LaunchedEffect(id) {
        viewModel.init(id)
    }
    CategoryContent(
        image = state.image,
        categoryName = state.name,
        onBackClick = navBack,
        articlesAndBook = state.items,
        onArticleClick = navToArticle,
        onBookClick = navToBook,
    )
}

@Composable
private fun CategoryContent(
    onBackClick: () -> Unit,
    image: Uri?,
    categoryName: String,
    articlesAndBook: List<Any>,
    onArticleClick: (articleId: Int) -> Unit,
    onBookClick: (bookId: Int) -> Unit
) {

    // This single grid state both drives the grid and feeds progress. For example, index 0 with
    // offset 300 gives 1 - 0.5 = 0.5, and index 1 with offset 0 gives 0. The min call keeps the
    // value from exceeding 1.
    val state = rememberLazyGridState()
    // collapses the top bar as the grid scrolls
    val progress = min(1f, 1 - (state.firstVisibleItemScrollOffset / 600f + state.firstVisibleItemIndex))
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        Column {
            // top bar
            ScrollableTopBar(
                ScrollableTopBarItem(
                    image = image,
                    title = stringResource(R.string.article_and_book),
                    subtitle = stringResource(R.string.book_title),
                    bigTitle = categoryName,
                    onBackClick = onBackClick,
                    emptyList(),
                    0,
                    onSortClick = {},
                    scrollOffset = progress
                )
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Black),
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 154.dp),
                state = state
            ) {
                // Items arrive as Any, so each cell is chosen by type check. An element that is
                // neither Article nor Book matches no branch and leaves its cell empty.
                items(articlesAndBook) {
                    when (it) {
                        is Article -> {
                            ArticleCard(
                                onClick = { onArticleClick(it.id) },
                                article = it,
                            )
                        }

                        is Book -> {
                            BookCard(
                                onClick = { onBookClick(it.id) },
                                book = it
                            )
                        }
                    }

                }
            }
        }
    }
}

@Preview
@Composable
fun CategoryPreview() {
    // The preview renders the theme with empty content, so it shows none of this screen.
    MindPowerTheme { }
}
