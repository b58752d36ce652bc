/*
 * Shows the wish board: the entry composable reads wish and collage state from the view model and
 * hands plain values and navigation callbacks to a stateless content composable. The content keeps
 * the selected tab index, draws a top bar and an icon tab row, and switches between list, grid,
 * collage and compass pages. Tapping an existing wish opens it by its key, while tapping an empty
 * area starts creating a wish under that key. Sharing is offered only on the collage tab once a
 * collage exists.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.components.bars.TopBarFromWishBoard
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appRed
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.shareImage
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages.CollagePage
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages.CompassPage
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages.WishGridPage
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages.WishListPage

@Composable
fun WishBoardScreen(
    navBack: () -> Unit,
    navToWish: (Int) -> Unit,
    navToCreateWish: () -> Unit,
    navToCreateWishWithId: (Int) -> Unit,
    viewModel: WishBoardViewModel,
) {
    // Lifecycle-aware collection stops reading the flows while the screen is below the started
    // state, so the UI gets no updates in the background.
    val wishes by viewModel.wishes.collectAsStateWithLifecycle()
    val collage by viewModel.collage.collectAsStateWithLifecycle()

    // The create-with-id route becomes onCreateWishClick and the plain create route becomes
    // onCreateClick; only the list page uses the plain one.
    WishBoardContent(
        onBackClick = navBack,
        onWishClick = navToWish,
        onCreateWishClick = navToCreateWishWithId,
        onCreateClick = navToCreateWish,
        wishes = wishes,
        collage = collage.uri,
        collageIsLoading = collage.isLoading,
    )
}

@Composable
internal fun WishBoardContent(
    onBackClick: () -> Unit,
    onWishClick: (Int) -> Unit,
    onCreateWishClick: (Int) -> Unit,
    onCreateClick: () -> Unit,
    wishes: Map<Int, BaguaWish>,
    collage: Uri?,
    collageIsLoading: Boolean,
) {
    // rememberSaveable keeps the chosen tab across configuration changes; the starting value 0
    // shows the list page.
    var selectedTab by rememberSaveable { mutableStateOf(0) }
    // The icon order must match the indices handled in the when below: 0 list, 1 grid, 2 collage,
    // 3 compass.
    val titles = listOf(
        R.drawable.ic_list,
        R.drawable.ic_grid,
        R.drawable.ic_collage,
        R.drawable.ic_compass,
    )
    val context = LocalContext.current
    // The scope is tied to this composition, so work launched from the share action is cancelled
    // if the content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The share menu appears only when tab 2, the collage, is selected and a collage Uri is
        // present.
        TopBarFromWishBoard(
            title = stringResource(R.string.wish_board_title),
            onBackClick = onBackClick,
            isShowMenu = collage != null && selectedTab == 2,
            onShareClick = {
                coroutineScope.launch {
                    // collage is a nullable parameter, so this check lets it smart-cast to Uri
                    // before it is passed to shareImage.
                    if (collage != null) {
                        shareImage(context, collage)
                    }
                }
            }
        )

        TabRow(
            selectedTabIndex = selectedTab,
            containerColor = Color.Black,
            contentColor = Color.Black
        ) {
            // Tabs carry only icons with no content description; the selected tab is tinted appRed
            // and the others white.
            titles.forEachIndexed { index, iconResId ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { selectedTab = index },
                    icon = {
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = null
                        )
                    },
                    selectedContentColor = appRed,
                    unselectedContentColor = Color.White
                )
            }
        }
        // Index 0, and any index not listed, falls through to the list page, which gets the map
        // values in the map's iteration order.
        when (selectedTab) {
            1 -> WishGridPage(
                onClick = onWishClick,
                onCreateClick = onCreateWishClick,
                list = wishes
            )

            // Collage areas use the same keys as the wish map: with a wish stored under key 5,
            // tapping area 5 opens that wish, while tapping area 3 with no entry starts creating a
            // wish for area 3.
            2 -> CollagePage(
                onClick = { areaId ->
                    if (wishes.containsKey(areaId)) {
                        onWishClick(areaId)
                    } else {
                        onCreateWishClick(areaId)
                    }
                },
                collage = collage,
                isLoading = collageIsLoading,
            )

            3 -> CompassPage(
                onSphereClick = onWishClick,
                onAddClick = onCreateWishClick,
                list = wishes
            )

            else -> WishListPage(
                onCreateClick = onCreateClick,
                onSphereClick = onWishClick,
                list = wishes.values.toList()
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun WishBoardPreview() {
    // The preview passes a null collage, so the share menu stays hidden whichever tab is chosen.
    MindPowerTheme {
        // The preview map key equals the wish's sphere, matching the sphere lookups above.
        WishBoardContent(
            onBackClick = {},
            onWishClick = {},
            onCreateWishClick = {},
            onCreateClick = {},
            wishes = mapOf(
                5 to BaguaWish(
                    id = 5,
                    name = "Заниматься спортом каждый день",
                    sphere = 5,
                    images = emptyList(),
                )
            ),
            collage = null,
            collageIsLoading = false,
        )
    }
}
