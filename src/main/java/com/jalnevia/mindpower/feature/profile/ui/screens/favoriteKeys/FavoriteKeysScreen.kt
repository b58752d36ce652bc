/*
 * Shows lesson audio keys in a two-column grid that switches between a favorites list and a saved
 * list, under a top bar on a purple background. FavoriteKeysScreen collects the view model's state
 * and passes the favorites, saved list, user and loading flag to FavoriteKeysContent. Apart from
 * the remembered tab selection, FavoriteKeysContent keeps no state of its own. Tapping a card
 * sends either the payment URL and key name to the purchase navigation, or the lesson id and key
 * name to the keys navigation.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.model.User
import com.jalnevia.mindpower.core.ui.components.LoadingSpinner
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.components.cards.KeyCard
import com.jalnevia.mindpower.core.ui.components.listButtons.ListButtons
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun FavoriteKeysScreen(
    navBack : () -> Unit,
    navToSubPurchase : (String, String) -> Unit,
    navToKeys : (Int, String) -> Unit,
    viewModel: FavoriteKeysViewModel
) {
    // collectAsState triggers recomposition whenever the view model emits a new state, so every
    // state.value read below sees the latest snapshot.
    val state = viewModel.state.collectAsState()

    FavoriteKeysContent(
        onBackClick = navBack,
        favoriteList = state.value.favorites,
        savedList = state.value.saved,
        user = state.value.user,
        onItemClick = navToKeys,
        onLockItemClick = navToSubPurchase,
        isLoading = state.value.isLoading
    )
}

@Composable
fun FavoriteKeysContent(
    onBackClick: () -> Unit,
    favoriteList: List<LessonAudio>,
    savedList: List<LessonAudio>,
    user: User?,
    onItemClick: (Int, String) -> Unit,
    onLockItemClick: (String, String) -> Unit,
    isLoading: Boolean
) {
    // LoadingSpinner is drawn after the Column inside this Box, so it is layered above the content
    // rather than placed below it in the column.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appPurple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                title = stringResource(R.string.keys_header),
                onBackClick = onBackClick,
            )

            Spacer(
                modifier = Modifier.heightIn(
                    min = 8.dp,
                    max = 28.dp
                )
            )

            // The tabs are identified by their localized labels, so the grid's choice of list
            // depends on these two strings being different.
            val items = listOf(
                stringResource(R.string.favorite_filter),
                stringResource(R.string.saved_filter)
            )
            // remember keeps the selected label across recompositions, and it starts on the
            // favorites label.
            val selectedItem = remember {
                mutableStateOf(items[0])
            }

            // ListButtons gets the same state object that the grid reads below, so whatever label
            // is stored in it decides which list is shown.
            ListButtons(tagList = items, filterState = selectedItem)

            // The grid has two fixed columns, and the 154 dp bottom padding leaves scroll room
            // under the last row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 154.dp)
            ) {
                // Any value other than the first label shows the saved list.
                val chosenList = if (selectedItem.value == items[0]) favoriteList else savedList

                // If user is null, the lock check is false, so even a locked item goes to
                // onItemClick. Only a non-null user who is not a superuser, tapping a locked item,
                // gets onLockItemClick.
                items(chosenList) { item ->
                    KeyCard(
                        {
                            // Locked keys lead to the purchase flow unless the user is a superuser
                            if (user != null && !user.isSuperuser && item.locked)
                                onLockItemClick(item.keyPaymentUrl, item.keyName)
                            else
                                onItemClick(item.lessonId, item.keyName)
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        item
                    )
                }
            }

            Spacer(Modifier.height(70.dp))
        }

        LoadingSpinner(isLoading)
    }
}

/**
 * This preview is private and takes no parameters, so its name does not clash with the public
 * composable of the same name.
 */
@Preview(showSystemUi = true)
@Composable
private fun FavoriteKeysScreen() {
    MindPowerTheme {
    }
}
