/*
 * Shows one category's items as a two-column grid of cards under a top bar that reacts to
 * scrolling. CategoryDetailScreen collects the view model's uiState, asks the view model to load
 * the category whose id it was given, and passes the state's fields plus the navigation callbacks
 * to CategoryDetailContent. The content derives a scroll fraction from the grid's state and hands
 * it to the top bar. It draws one card per DisplayItem subtype. Clicking a locked meditation,
 * mood, article or book calls the purchase callback instead of that item's navigation callback.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.model.DisplayItem
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBar
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBarItem
import com.jalnevia.mindpower.core.ui.components.cards.ArticleCard
import com.jalnevia.mindpower.core.ui.components.cards.BookCard
import com.jalnevia.mindpower.core.ui.components.cards.KeyCard
import com.jalnevia.mindpower.core.ui.components.cards.MeditationCard
import com.jalnevia.mindpower.core.ui.components.cards.MoodCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun CategoryDetailScreen(
    categoryId: Int,
    viewModel: CategoryDetailViewModel,
    navBack: () -> Unit,
    navigateToMeditation: (Int, String) -> Unit,
    navigateToMood: (Int, String) -> Unit,
    navigateToKey: (Int) -> Unit,
    navigateToBook: (Int) -> Unit,
    navigateToArticle: (Int) -> Unit,
    navigateToPurchase: () -> Unit
) {
    // collectAsState recomposes this function each time uiState emits, so the fields read below
    // always reflect the latest state.
    val uiState = viewModel.uiState.collectAsState()

    // Keyed on categoryId, the load runs once per id rather than on every recomposition; a new id
    // cancels the previous effect's coroutine and starts a fresh load.
    LaunchedEffect(categoryId) {
        viewModel.getCategoryFromId(categoryId)
    }

    CategoryDetailContent(
        onBackClick = navBack,
        title = uiState.value.title,
        backgroundImage = uiState.value.backgroundImage,
        displayItems = uiState.value.displayItems,
        sortedList = uiState.value.sortedList,
        onMeditationClick = navigateToMeditation,
        onLockClick = navigateToPurchase,
        onMoodClick = navigateToMood,
        onKeyClick = navigateToKey,
        onArticleClick = navigateToArticle,
        onBookClick = navigateToBook
    )
}

@Composable
private fun CategoryDetailContent(
    onBackClick: () -> Unit,
    title: String,
    backgroundImage: String?,
    displayItems: List<DisplayItem>,
    sortedList: List<Int>,
    onMeditationClick: (Int, String) -> Unit,
    onLockClick: () -> Unit,
    onMoodClick: (Int, String) -> Unit,
    onKeyClick: (Int) -> Unit,
    onArticleClick: (Int) -> Unit,
    onBookClick: (Int) -> Unit
) {
    val state = rememberLazyGridState()
    // Wrapping derivedStateOf in remember keeps one derived state across recompositions, and
    // readers recompose only when the offset value actually changes.
    val firstVisibleItemScrollOffset by remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    val firstVisibleItemIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }
    // This turns scroll position into a fraction for the top bar: at index 0 with offset 0 it is
    // 1; at offset 300 it is 1 - 0.5 = 0.5; at offset 600 or at index 1 it reaches 0. minOf only
    // caps the top at 1, so further scrolling keeps lowering it, giving -1 at index 2 with offset
    // 0.
    val percentOffset = minOf(1f, 1 - ((firstVisibleItemScrollOffset / 600f + firstVisibleItemIndex)))
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        Column {
            // A null backgroundImage yields a null Uri rather than a parse call.
            val bgImage = backgroundImage?.let { link -> Uri.parse(link) }
            // sortedList[0] requires sortedList to have at least one element; an empty list throws
            // IndexOutOfBoundsException during composition.
            ScrollableTopBar(
                ScrollableTopBarItem(
                    bgImage,
                    title,
                    "",
                    title,
                    onBackClick,
                    sortedList,
                    sortedList[0],
                    { },
                    percentOffset
                )
            )
            // The grid uses the same state object read above, which is how its scrolling drives
            // percentOffset. The 154dp bottom padding adds extra scrollable space after the last
            // row.
            LazyVerticalGrid(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Black),
                columns = GridCells.Fixed(2),
                state = state,
                contentPadding = PaddingValues(
                    start = 8.dp, end = 8.dp, bottom = 154.dp
                )
            ) {
                // Each item picks its card by DisplayItem subtype; any subtype not matched below
                // falls to the else branch and takes a grid cell with no content.
                items(displayItems) { currentItem ->
                    when (currentItem) {
                        is DisplayItem.MeditationItem -> {
                            // The locked flag is read when the click happens, not when the card is
                            // composed. An unlocked meditation passes its id together with the
                            // category title.
                            MeditationCard(
                                onClick = {
                                    if (currentItem.meditation.locked) {
                                        onLockClick()
                                    } else {
                                        onMeditationClick(currentItem.meditation.id, title)
                                    }
                                },
                                meditation = currentItem.meditation
                            )
                        }

                        is DisplayItem.MoodItem -> {
                            MoodCard(
                                onClick = {
                                    if (currentItem.mood.locked) {
                                        onLockClick()
                                    } else {
                                        onMoodClick(currentItem.mood.id, title)
                                    }

                                },
                                mood = currentItem.mood
                            )
                        }

                        is DisplayItem.KeyItem -> {
                            // Key items have no lock check, so a click always calls onKeyClick
                            // with the key's id.
                            KeyCard(
                                onClick = { onKeyClick(currentItem.key.id) },
                                key = currentItem.key,
                                true
                            )
                        }

                        is DisplayItem.ArticleItem -> {
                            ArticleCard(
                                onClick = {
                                    if (currentItem.article.isLocked) {
                                        onLockClick()
                                    } else {
                                        // The article-read event is logged only for unlocked
                                        // articles, and it is logged before navigation starts.
                                        Analytics.logEvent(
                                            AnalyticsEventBuilder.articleRead(
                                                currentItem.article.name
                                            )
                                        )
                                        onArticleClick(currentItem.article.id)
                                    }
                                },
                                article = currentItem.article
                            )
                        }

                        is DisplayItem.BookItem -> {
                            BookCard(
                                onClick = {
                                    if (currentItem.book.isLocked) {
                                        onLockClick()
                                    } else {
                                        onBookClick(currentItem.book.id)
                                    }
                                },
                                book = currentItem.book
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}

/**
 * This preview wraps nothing in the theme, so it renders no screen content.
 */
@PreviewLightDark
@Composable
fun MeditationsPreview() {
    MindPowerTheme {
    }
}
