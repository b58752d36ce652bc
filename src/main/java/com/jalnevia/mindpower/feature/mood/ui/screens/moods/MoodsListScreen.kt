/*
 * Shows one mood category as a collapsing top bar above a two-column grid of mood cards.
 * MoodsListScreen collects the view model's UI state, asks the view model to load the category,
 * and packs that state and the navigation callbacks into one MoodsListContentItem.
 * MoodsListContent turns the grid's scroll position into a collapse fraction for the top bar. It
 * also sends each card tap either to the purchase flow or to the mood, depending on whether that
 * mood is locked.
 */
package com.jalnevia.mindpower.feature.mood.ui.screens.moods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBar
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBarItem
import com.jalnevia.mindpower.core.ui.components.cards.MoodCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.mood.R

@Composable
fun MoodsListScreen(
    categoryId: Int,
    viewModel: MoodsListViewModel,
    navBack: () -> Unit,
    navigateToMood: (Int, String) -> Unit,
    navigateToPurchase: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on categoryId, so the category loads again only when the id changes, not on each
    // recomposition caused by a new uiState.
    LaunchedEffect(categoryId) {
        viewModel.launchCategory(categoryId)
    }
    MoodsListContent(
        item = MoodsListContentItem(
            onBackClick = navBack,
            image = uiState.image,
            categoryName = uiState.categoryName,
            moods = uiState.moods,
            onMoodClick = navigateToMood,
            onLockClick = navigateToPurchase,
            sortedList = uiState.sortedList
        )
    )
}

@Composable
internal fun MoodsListContent(
    item: MoodsListContentItem
) {
    val state = rememberLazyGridState()
    // remember keeps the derived state across recompositions, and derivedStateOf exposes the live
    // grid scroll values as state that this composable reads.
    val firstVisibleItemScrollOffset by remember {
        derivedStateOf { state.firstVisibleItemScrollOffset }
    }
    val firstVisibleItemIndex by remember {
        derivedStateOf { state.firstVisibleItemIndex }
    }
    // The top bar collapses over the first 600 px of scrolling
    val threshold = 600f
    // The result is 1 minus the pixel offset over 600, minus the first visible index. At index 0:
    // offset 0 gives 1, and offset 300 gives 0.5. At index 1: offset 0 gives 0, and offset 300
    // gives -0.5. minOf only caps the upper end at 1.
    val collapseFraction = minOf(
        1f,
        1 - (firstVisibleItemScrollOffset.toFloat() / threshold + firstVisibleItemIndex.toFloat())
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // currentSort reads sortedList[0], so sortedList must hold at least one entry or this
            // throws. onSortClick does nothing, so the first entry is always the one passed as
            // current.
            ScrollableTopBar(
                scrollableTopBarItem = ScrollableTopBarItem(
                    image = item.image,
                    title = stringResource(R.string.mood_top_bar_title),
                    subtitle = stringResource(R.string.mood_title_for_list),
                    bigTitle = item.categoryName,
                    onBackClick = item.onBackClick,
                    sortedList = item.sortedList,
                    currentSort = item.sortedList[0],
                    onSortClick = {},
                    scrollOffset = collapseFraction,
                )
            )
            // The grid uses the shared state object, so its scrolling drives the collapse fraction
            // passed to the top bar above it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Black),
                state = state,
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 154.dp)
            ) {
                // Items are built by position, and each cell looks up its mood from moods by that
                // index.
                items(item.moods.size) {
                    val moodItem = item.moods[it]
                    // A locked mood opens the purchase flow through onLockClick. An unlocked mood
                    // passes its id and the category name to onMoodClick.
                    MoodCard(
                        onClick = {
                            if (moodItem.locked) {
                                item.onLockClick.invoke()
                            } else {
                                item.onMoodClick.invoke(moodItem.id, item.categoryName)
                            }
                        },
                        moodItem,
                        Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MoodsPreview() {
    MindPowerTheme {
    }
}
