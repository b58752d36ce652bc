/*
 * Shows the user's favorite or saved moods in a two-column grid, switched by a pair of filter
 * buttons under a top bar. `FavoriteMoodsScreen` reads the lists from the view model's state and
 * passes them, with the navigation callbacks, to the stateless `FavoriteMoodsContent`. The content
 * keeps the chosen filter in local state, picks one list from it, and sends each card click either
 * to the mood or to the subscription purchase screen. Delete-all goes straight to
 * `viewModel.delete()`.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMoods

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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Mood
import com.jalnevia.mindpower.core.ui.components.bars.TopBarWithDeleteAll
import com.jalnevia.mindpower.core.ui.components.cards.MoodCard
import com.jalnevia.mindpower.core.ui.components.listButtons.ListButtons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R

@Composable
public fun FavoriteMoodsScreen(
    navBack: () -> Unit,
    navToSubPurchase: () -> Unit,
    navToMood: (Int) -> Unit,
    viewModel: FavoriteMoodsViewModel,
) {
    // `collectAsState` recomposes this screen on each new state, so both lists always come from
    // the latest value.
    val uiState by viewModel.state.collectAsState()
    FavoriteMoodsContent(
        onBackClick = navBack,
        favoriteList = uiState.favoriteMoods,
        savedList = uiState.savedMoods,
        onItemClick = navToMood,
        onLockItemClick = navToSubPurchase,
        onDeleteAllClick = { viewModel.delete() },
    )
}

/**
 * Holds no data of its own except the selected filter, so it can be driven entirely by the
 * arguments.
 */
@Composable
private fun FavoriteMoodsContent(onBackClick: () -> Unit, favoriteList: List<Mood>, savedList: List<Mood>, onItemClick: (Int) -> Unit, onLockItemClick: () -> Unit, onDeleteAllClick: () -> Unit) {
    // layout
    Column(
        modifier =
            Modifier
                .background(appPurple)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBarWithDeleteAll(
            title = stringResource(R.string.favorite_moods_title),
            onBackClick = onBackClick,
            onDeleteClick = onDeleteAllClick,
        )
        Spacer(modifier = Modifier.heightIn(min = 8.dp, max = 28.dp))
        // The filter is matched by label text, so the two resource strings must differ; if they
        // were equal, the saved filter would still show favorites.
        val tagList =
            listOf(
                stringResource(R.string.favorite_filter),
                stringResource(R.string.saved_filter),
            )
        // `remember` keeps the selection across recompositions and starts on the first label, so
        // favorites show first.
        val filterState = remember { mutableStateOf(tagList[0]) }
        // `ListButtons` gets the same `MutableState` that the grid reads, so a change made there
        // switches the list shown below.
        ListButtons(
            tagList = tagList,
            filterState = filterState,
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 154.dp),
        ) {
            // For example, with the selection equal to the favorite label this yields
            // `favoriteList`; any other value yields `savedList`.
            val moods =
                if (filterState.value == tagList[0]) {
                    favoriteList
                } else {
                    savedList
                }
            // An empty list renders no cards at all; there is no placeholder.
            items(moods) {
                // A locked mood opens the purchase screen without its id, and an unlocked one
                // navigates with `it.id`.
                MoodCard(
                    onClick = {
                        if (it.locked) {
                            onLockItemClick()
                        } else {
                            onItemClick(it.id)
                        }
                    },
                    mood = it,
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(70.dp))
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = false, device = Devices.PIXEL_4)
private fun FavoriteMoodsScreen() {
    MindPowerTheme {
    }
}
