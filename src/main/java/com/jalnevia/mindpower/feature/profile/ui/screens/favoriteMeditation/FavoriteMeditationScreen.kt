/*
 * Shows a user's favorite and saved meditations as a two-column grid below a top bar with back and
 * delete-all actions. FavoriteMeditationsScreen collects the view model's state and passes plain
 * lists and callbacks to FavoriteMeditationsContent, so the content can be previewed without a
 * view model. Inside the content, a filter with two labels picks which of the two lists the grid
 * shows. Tapping a card either opens that meditation by its id or, when the meditation is locked,
 * goes to purchase.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Meditation
import com.jalnevia.mindpower.core.ui.components.bars.TopBarWithDeleteAll
import com.jalnevia.mindpower.core.ui.components.cards.MeditationCard
import com.jalnevia.mindpower.core.ui.components.listButtons.ListButtons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun FavoriteMeditationsScreen(
    navBack: () -> Unit,
    navToMeditation: (Int) -> Unit,
    navToPurchase: () -> Unit,
    viewModel: FavoriteMeditationViewModel
) {

    // collectAsState recomposes this screen each time the state flow emits, so the two lists
    // passed down come from the latest emission.
    val state by viewModel.state.collectAsState()

    FavoriteMeditationsContent(
        onBackClick = navBack,
        favoriteList = state.favorites,
        savedList = state.saved,
        onItemClick = navToMeditation,
        onLockItemClick = navToPurchase,
        onDeleteAllClick = {
            viewModel.delete()
        }
    )
}

@Composable
fun FavoriteMeditationsContent(
    onBackClick: () -> Unit,
    favoriteList: List<Meditation>,
    savedList: List<Meditation>,
    onItemClick: (Int) -> Unit,
    onLockItemClick: () -> Unit,
    onDeleteAllClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopBarWithDeleteAll(
            title = stringResource(R.string.favorite_meditations_title),
            onBackClick = onBackClick,
            onDeleteClick = onDeleteAllClick
        )

        Spacer(modifier = Modifier.heightIn(min = 8.dp, max = 28.dp))

        val filters =
            listOf(
                stringResource(R.string.favorite_filter),
                stringResource(R.string.saved_filter)
            )
        // The state holds the selected label text itself, so ListButtons and the grid below agree
        // on the selection by comparing strings against filters[0]. It starts on the favorites
        // label and, because it uses plain remember, it is kept across recompositions of this
        // composable.
        val filterState = remember { mutableStateOf(filters[0]) }
        ListButtons(
            tagList = filters,
            filterState = filterState
        )

        // GridCells.Fixed(2) puts two cards of equal width in each row, and the bottom content
        // padding adds 154dp of scrollable space after the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 154.dp),
        ) {
            // The first filter shows favorites, the other one shows saved meditations
            val displayed = if (filterState.value == filters[0]) favoriteList else savedList
            // Every item gets the same null content type, so the grid treats all cards as
            // interchangeable for reuse. With no key, items are identified by index, so after
            // switching from favorites to saved, index 0 is reused for the first saved meditation.
            items(
                count = displayed.size,
                contentType = { null }
            ) { index ->

                val meditation = displayed[index]
                // A locked meditation sends the user to purchase without its id, and only unlocked
                // ones pass meditation.id to onItemClick.
                MeditationCard(
                    onClick = {
                        if (meditation.locked)
                            onLockItemClick()
                        else
                            onItemClick(meditation.id)
                    },
                    meditation = meditation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                )

            }
        }

        // This fixed 70dp spacer comes after the grid inside the same full-size column.
        Spacer(modifier = Modifier.height(70.dp))

    }
}

@Preview(showBackground = true, backgroundColor = 0xFF2D142C, device = Devices.PIXEL_4)
@Composable
private fun FavoriteMeditationsPreview() {
    MindPowerTheme {
        // The preview supplies two mock favorites, the second copied with id 2 so the two differ,
        // and an empty saved list, so switching to the saved filter previews an empty grid.
        FavoriteMeditationsContent(
            onBackClick = {},
            favoriteList = listOf(
                Meditation.mock(),
                Meditation.mock().copy(id = 2)
            ),
            savedList = emptyList(),
            onItemClick = {},
            onLockItemClick = {},
            onDeleteAllClick = {}
        )
    }
}
