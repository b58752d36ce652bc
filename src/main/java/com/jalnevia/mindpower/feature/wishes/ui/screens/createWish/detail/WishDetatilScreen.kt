/*
 * Shows one wish's category, name and details on a purple screen, with a top bar holding back and
 * edit buttons and an overflow menu whose only item is delete. WishDetailScreen collects the view
 * model's uiState, asks it to load the wish for the given id, and routes the edit and delete
 * actions out with that same id. It calls navBack when the state's navBack flag is true.
 * WishDetailContent and TopBar draw only what they are passed; the single piece of local state is
 * whether the overflow menu is open.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.model.Wish
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.feature.wishes.R

@Composable
fun WishDetailScreen(
    navBack: () -> Unit,
    navToEditWish: (Int) -> Unit,
    id: Int,
    viewModel: WishDetailViewModel,
) {
    // Each new uiState value causes recomposition, so the texts below follow the loaded wish.
    val state by viewModel.uiState.collectAsState()
    // Keyed on id, init runs on first composition and again only when id changes, not on every
    // recomposition.
    LaunchedEffect(key1 = id) {
        viewModel.init(id)
    }
    // The effect restarts only when state.navBack changes (or on first composition), so navBack is
    // called once for each time the flag turns true.
    LaunchedEffect(key1 = state.navBack) {
        if (state.navBack) navBack()
    }
    // Edit and delete use the id parameter, not any id held by state.wish.
    WishDetailContent(
        onBackClick = navBack,
        onEditClick = { navToEditWish(id) },
        onDeleteClick = { viewModel.delete(id) },
        wish = state.wish
    )
}

@Composable
private fun WishDetailContent(
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    wish: Wish?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = appPurple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            onBackClick = onBackClick,
            onEditClick = onEditClick,
            onDeleteClick = onDeleteClick
        )
        // The Box lets the bottom button be drawn on top of the scrolling list rather than below
        // it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 17.dp, end = 17.dp)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                item {
                    Spacer(Modifier.height(42.dp))
                }
                item {
                    // While wish is null, every text falls back to an empty string, so the layout
                    // renders blank until the wish arrives.
                    Text(
                        text = wish?.category ?: "",
                        style = MaterialTheme.typography.h5,
                    )
                    Text(
                        text = wish?.name ?: "",
                        style = MaterialTheme.typography.h1,
                    )
                }
                item {
                    Spacer(Modifier.height(23.dp))
                }
                item {
                    Text(
                        text = wish?.details ?: "",
                        style = MaterialTheme.typography.h3,
                    )
                }
                // The bottom button covers 19 + 56 + 26 = 101 dp of the Box, and this spacer adds
                // room at the end of the list so the details can scroll up into that area.
                item {
                    Spacer(Modifier.height(60.dp))
                }
            }
            // This button runs the same back callback as the top bar's arrow. Modifier order
            // matters: the 19/26 dp vertical padding sits outside the 56 dp height, and the 12 dp
            // side padding is inside it.
            OutlinedButton(
                onClick = onBackClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = 19.dp, bottom = 26.dp)
                    .height(56.dp)
                    .padding(start = 12.dp, end = 12.dp)
                    .fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = whiteTransparent70,
                    disabledContentColor = appPurpleB3,
                ),
            ) {
                Text(text = stringResource(com.jalnevia.mindpower.feature.wishes.R.string.wishes_c_btn_next))
            }
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The open state of the menu lives here and resets whenever TopBar leaves composition.
    var showMenu by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(modifier = Modifier.size(56.dp)) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.fillMaxSize(),
            ) {
                Icon(
                    painter = painterResource(com.jalnevia.mindpower.core.ui.R.drawable.ic_navigate_before),
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
        //заглушка слева, чтобы заголовок был выпровнен по центру
        Box(modifier = Modifier.size(56.dp))
        // To the left of the title are 56 + 56 = 112 dp (back button and placeholder), and to the
        // right are two 56 dp boxes (edit and more). With equal widths on both sides, the weighted
        // title is centred on the screen.
        Text(
            text = stringResource(com.jalnevia.mindpower.feature.wishes.R.string.wishes_c_title),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(onClick = onEditClick) {
                Icon(
                    painter = painterResource(com.jalnevia.mindpower.core.ui.R.drawable.ic_create),
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // Tapping the icon only opens the menu; delete needs a second tap on the menu item.
            IconButton(onClick = { showMenu = true }) {
                Icon(
                    painter = painterResource(com.jalnevia.mindpower.core.ui.R.drawable.ic_more_horiz),
                    contentDescription = "",
                    tint = Color.White
                )
            }
            // Placed inside the 56 dp box, the menu opens next to the overflow icon and closes on
            // any outside dismiss.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false }
            ) {
                // The menu is closed before onDeleteClick runs, so it does not stay open if the
                // screen recomposes or navigates away.
                DropdownMenuItem(
                    onClick = {
                        showMenu = false
                        onDeleteClick()
                    }
                ) {
                    Text(text = stringResource(R.string.delete))
                }
            }
        }
    }

}

/**
 * The preview passes a null wish, so it shows only the layout, the fixed title and the button
 * label.
 */
@Preview
@Composable
private fun EditWishPreview() {
    MindPowerTheme {
        WishDetailContent(
            onBackClick = {},
            onEditClick = {},
            onDeleteClick = {},
            wish = null
        )
    }
}
