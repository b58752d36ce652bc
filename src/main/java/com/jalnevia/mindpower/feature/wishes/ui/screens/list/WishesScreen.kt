/*
 * Shows a list of wishes split into two tabs. WishesScreen collects the view model's UI state and
 * hands both lists and its callbacks to the stateless WishesContent. WishesContent keeps the
 * selected tab as local state and uses it to choose which list to show. Each card sends clicks to
 * navigation and sends delete and check actions back to the view model.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.Wish
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.components.buttons.FabAdd
import com.jalnevia.mindpower.core.ui.theme.Black0F
import com.jalnevia.mindpower.core.ui.theme.Black1F
import com.jalnevia.mindpower.core.ui.theme.Gray62
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishes.ui.components.WishCard
import com.jalnevia.mindpower.feature.wishes.ui.components.WishCardItem
import com.jalnevia.mindpower.feature.wishes.R

@Composable
fun WishesScreen(navBack: () -> Unit, navToCreateWish: () -> Unit,navToWish: (Int) -> Unit, viewModel: WishesViewModel) {

    // collectAsState recomposes the screen on each new uiState emission, so both lists always come
    // from the same state snapshot.
    val state by viewModel.uiState.collectAsState()

    // Delete passes only the wish id, while the check action passes the whole Wish to
    // viewModel.active.
    WishesContent(
        onBackClick = navBack,
        onAddClick = navToCreateWish,
        onItemClick = navToWish,
        onItemDelete = { id -> viewModel.delete(id) },
        onCheckClick = { item -> viewModel.active(item) },
        activeWishes = state.activeWishes,
        inactiveWishes = state.inactiveWishes,
    )
}

/**
 * Takes plain lists and lambdas and no view model, so the preview can call it with empty lists.
 */
@Composable
internal fun WishesContent(
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onItemDelete: (Int) -> Unit,
    onCheckClick: (Wish) -> Unit,
    activeWishes: List<Wish>,
    inactiveWishes: List<Wish>,
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Black0F)) {
        // The image is declared before the Column, so it is drawn behind it. Crop fills the screen
        // and clips any overflow, and the null contentDescription marks it as decorative.
        Image(
            painter = painterResource(R.drawable.wishes_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column (modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {

            TopBar(title = stringResource(R.string.wishes_title), onBackClick = onBackClick)

            // Tabs
            var selectedTabIndex by remember { mutableStateOf(0) }
            val tabs = listOf(stringResource(R.string.wishes_tab_current), stringResource(R.string.wishes_tab_performed))
            // The tab index uses remember, so it survives recomposition but resets to 0 if the
            // composable leaves the composition or the activity is recreated.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .padding(start = 17.dp, top = 17.dp, end = 17.dp, bottom = 7.dp)
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(Black1F, RoundedCornerShape(3.dp)),
                backgroundColor = Black1F,
                contentColor = Color.Transparent
            ) {
                // Clicking a tab stores its index, which recomposes the screen and switches the
                // list below.
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index },
                        selectedContentColor = Gray62
                    ) { Text(text = title) }
                }
            }

            // List of wishes on each tab
            val list = if (selectedTabIndex == 0) activeWishes else inactiveWishes

            // This Box stacks the FAB over the list instead of placing it in the Column's flow.
            Box(modifier = Modifier.fillMaxSize()) {
                // The 112dp bottom padding lets the last cards scroll above the FAB, which sits
                // 34dp from the bottom.
                LazyColumn(contentPadding = PaddingValues(start = 0.dp, top = 21.dp, end = 0.dp, bottom = 112.dp)) {
                    // Keying items by wish.id keeps each row's composition attached to its wish
                    // when the list changes. LazyColumn throws if two wishes in one list share an
                    // id.
                    items(
                        list,
                        key = { wish -> wish.id }
                    ) { wish ->
                        WishItem(wish, selectedTabIndex, onItemClick, onCheckClick, onItemDelete)
                    }
                }

                // The FAB is declared after the LazyColumn, so it draws on top and stays fixed
                // while the list scrolls.
                FabAdd(
                    onClick = onAddClick,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 34.dp)
                )
            }
        }
    }
}

/**
 * One wish as a card. Tab 1 (performed) shows the card as completed.
 */
@Composable
private fun WishItem(
    wish: Wish,
    tab: Int,
    onItemClick: (Int) -> Unit,
    onCheckClick: (Wish) -> Unit,
    onItemDelete: (Int) -> Unit
) {
    // The click and delete lambdas capture this wish's id, and the check lambda captures the whole
    // wish. isCompleted is true only when tab is 1, so tab 0 shows normal cards.
    WishCard(
        WishCardItem(
            onClick = { onItemClick(wish.id) },
            onCheckClick = { onCheckClick(wish) },
            onActionDelete = { onItemDelete(wish.id) },
            isCompleted = tab == 1,
            header = wish.category,
            name = wish.name,
            description = wish.description
        )
    )
}

/**
 * With both lists empty, the preview shows only the background, top bar, tabs and FAB.
 */
@Preview
@Composable
private fun WishesPreview() {
    MindPowerTheme {
        WishesContent(
            onBackClick = {},
            onAddClick = {},
            onItemClick = {},
            onItemDelete = {},
            onCheckClick = {},
            activeWishes = emptyList(),
            inactiveWishes = emptyList(),
        )
    }
}
