/*
 * Shows the profile's favorites screen. FavoriteBooksScreen collects the view model's state and
 * builds a FavoriteBooksItem from three things: the saved books, the favorite articles followed by
 * the favorite books, and the navigation callbacks. It passes that item to FavoriteBooksContent.
 * The content draws a top bar with a delete-all action, a two-tag filter and a two-column grid
 * that shows either the favorite or the saved list. Clicking a locked card opens the subscription
 * purchase route instead of the item.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Article
import com.jalnevia.mindpower.core.model.Book
import com.jalnevia.mindpower.core.ui.components.bars.TopBarWithDeleteAll
import com.jalnevia.mindpower.core.ui.components.cards.ArticleCard
import com.jalnevia.mindpower.core.ui.components.cards.BookCard
import com.jalnevia.mindpower.core.ui.components.listButtons.ListButtons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun FavoriteBooksScreen(
    navBack: () -> Unit,
    navToSubPurchase: () -> Unit,
    navToArticle: (Int) -> Unit,
    navToBook: (Int) -> Unit,
    viewModel: FavoriteBooksViewModel,
) {
    // collectAsState triggers a recomposition each time the state flow emits, so the lists below
    // are always rebuilt from the latest state.
    val uiState by viewModel.state.collectAsState()
    // The item is rebuilt on every recomposition. The favorite list puts all articles before any
    // book, so 2 favorite articles and 3 favorite books give 5 cells, with the articles in the
    // first two.
    val item = FavoriteBooksItem(
        onBookClick = navToBook,
        onArticleClick = navToArticle,
        savedList = uiState.savedBooks,
        favoriteList = uiState.favoriteArticles + uiState.favoriteBooks,
        onBackClick = navBack,
        onLockItemClick = navToSubPurchase,
        onDeleteAllClick = { viewModel.delete() }

    )
    FavoriteBooksContent(item = item)
}

@Composable
internal fun FavoriteBooksContent(item: FavoriteBooksItem) {
    Column(
        modifier = Modifier
            .background(appPurple)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithDeleteAll(
            title = stringResource(R.string.favorite_book_header),
            onBackClick = item.onBackClick,
            onDeleteClick = item.onDeleteAllClick
        )

        // heightIn lets the spacer take any height between 8 and 28 dp, depending on the room
        // available.
        Spacer(modifier = Modifier.heightIn(8.dp, 28.dp))

        // The tags are localized string resources, and the grid picks its list by comparing
        // against tagList[0]. Two tags with the same translated text would make both select
        // favorites.
        val tagList = listOf(
            stringResource(R.string.favorite_filter),
            stringResource(R.string.saved_filter)
        )

        // remember keeps the selected tag across recompositions and starts it on the favorites
        // tag. The same state object is passed to ListButtons and read by the grid.
        val filterState = remember {
            mutableStateOf(tagList[0])
        }

        ListButtons(
            tagList = tagList,
            filterState = filterState,
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 154.dp)
        ) {
            // The first tag shows favorites, any other one the saved items
            val items = if (filterState.value == tagList[0]) {
                item.favoriteList
            } else {
                item.savedList
            }
            // Any element that is neither an Article nor a Book reaches the empty else branch and
            // renders nothing in its cell.
            items(items) { favoriteItem ->
                when (favoriteItem) {
                    is Article -> {
                        // The lock check runs at click time, so a locked article never reaches
                        // onArticleClick and goes to onLockItemClick instead.
                        ArticleCard(
                            onClick = {
                                if (favoriteItem.isLocked) {
                                    item.onLockItemClick()
                                } else {
                                    item.onArticleClick(favoriteItem.id)
                                }
                            },
                            article = favoriteItem,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                        )
                    }

                    is Book -> {
                        // Books follow the same rule as articles: a locked book triggers
                        // onLockItemClick, and only an unlocked one passes its id to onBookClick.
                        BookCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            onClick = {
                                if (favoriteItem.isLocked) {
                                    item.onLockItemClick()
                                } else {
                                    item.onBookClick(favoriteItem.id)
                                }
                            },
                            book = favoriteItem
                        )
                    }

                    else -> {}
                }
            }
        }
        // This spacer sits below the grid, which also reserves 154 dp of bottom padding inside its
        // own scroll area.
        Spacer(modifier = Modifier.height(70.dp))
    }
}

@Preview
@Composable
private fun FavoriteBooksScreen() {
    // The preview renders only the theme wrapper with no content.
    MindPowerTheme {

    }
}
