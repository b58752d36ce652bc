/*
 * Shows the meditations of one category in a two-column grid under a top bar that fades as the
 * grid scrolls. MeditationsListScreen observes the view model's state, asks it to load the
 * category, and packs the state and navigation callbacks into a MeditationsListContentItem.
 * MeditationsListContent turns the grid's scroll position into an opacity for the top bar and
 * sends card taps either to purchase or to playback. The preview renders the content with no
 * meditations and no view model.
 */
package com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList

import android.content.res.Configuration
import androidx.compose.foundation.background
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBar
import com.jalnevia.mindpower.core.ui.components.bars.ScrollableTopBarItem
import com.jalnevia.mindpower.core.ui.components.cards.MeditationCard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.meditation.R
import kotlin.math.min

@Composable
fun MeditationsListScreen(
    categoryId: Int,
    viewModel: MeditationsListViewModel,
    navBack: () -> Unit,
    navigateToMeditation: (id: Int, category: String) -> Unit,
    navigateToPurchase: () -> Unit,
) {
    // Each new state emitted by the view model recomposes the screen with fresh image, name, list
    // and sort values.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on categoryId, so loading runs once on entry and again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(categoryId) {
        viewModel.launchCategory(categoryId)
    }

    MeditationsListContent(
        MeditationsListContentItem(
            onBackClick = navBack,
            image = uiState.image,
            categoryName = uiState.categoryName,
            meditations = uiState.meditations,
            onMeditationClick = navigateToMeditation,
            onLockClick = navigateToPurchase,
            sortedList = uiState.sortedList
        )
    )
}

@Composable
internal fun MeditationsListContent(
    item: MeditationsListContentItem
) {
    val state = rememberLazyGridState()

    // remember keeps a single derived state across recompositions; these two values drive the
    // top-bar opacity below.
    val firstVisibleItemScrollOffset by remember {
        derivedStateOf { state.firstVisibleItemScrollOffset }
    }
    // Opacity works out to 1 minus (offset / 600 plus index): index 0 at offset 300 gives 0.5, and
    // reaching index 1 at offset 0 gives 0.
    val firstVisibleItemIndex by remember {
        derivedStateOf { state.firstVisibleItemIndex }
    }

    // The top bar fades out as the grid is scrolled
    val opacity = min(1f, 1 - (firstVisibleItemScrollOffset / 600f + firstVisibleItemIndex))

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        Column {
            // Reading item.sortedList[0] throws if the list is empty, so callers must supply at
            // least one entry.
            ScrollableTopBar(
                scrollableTopBarItem = ScrollableTopBarItem(
                    image = item.image,
                    title = stringResource(R.string.md_top_bar_title),
                    subtitle = stringResource(R.string.md_title_meditations),
                    bigTitle = item.categoryName,
                    onBackClick = item.onBackClick,
                    sortedList = item.sortedList,
                    currentSort = item.sortedList[0],
                    onSortClick = { },
                    scrollOffset = opacity
                )
            )
            // The grid shares the remembered state with the opacity calculation, so scrolling it
            // is what fades the bar above.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(Color.Black),
                state = state,
                contentPadding = PaddingValues(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 154.dp
                )
            ) {
                // A locked meditation opens the purchase flow instead of playback; an unlocked one
                // passes its id with the current category name.
                items(item.meditations) { meditation ->
                    MeditationCard(
                        onClick = {
                            if (meditation.locked) {
                                item.onLockClick()
                            } else {
                                item.onMeditationClick(meditation.id, item.categoryName)
                            }
                        },
                        meditation = meditation,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}

@Preview(
    name = "Light mode",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
/**
 * The second preview renders the same content in night mode for comparison.
 */
@Preview(
    name = "Dark mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    backgroundColor = 0x000000,
    showSystemUi = true
)
@Composable
fun MeditationsPreview() {
    MindPowerTheme {
        // sortedList holds one element so that the sortedList[0] lookup in the content has a value
        // to read.
        MeditationsListContent(
            MeditationsListContentItem(
                onBackClick = { },
                categoryName = "Emotional",
                image = null,
                meditations = emptyList(),
                onMeditationClick = { _, _ -> },
                onLockClick = { },
                sortedList = listOf(1)
            )
        )
    }
}
