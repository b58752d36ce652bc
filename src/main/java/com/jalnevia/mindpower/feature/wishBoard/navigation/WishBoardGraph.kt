/*
 * Registers the wish board flow as a nested graph whose screens receive every navigation action as
 * a callback from the caller. Onboarding leads to sphere selection, which opens the create form
 * for a sphere id; the form's next step goes to the board, and the board opens a wish's detail,
 * which can reopen the form for reading. All destinations that carry an id share one Int argument
 * list.
 */
package com.jalnevia.mindpower.feature.wishBoard.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.WishBoardScreen
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateScreen
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.onboarding.OnboardScreen
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.spheres.SpheresScreen

/**
 * The wish board under wish_board_route: onboarding, sphere selection, the board, creating a wish
 * for a sphere, its detail and reading (editing) it. The callbacks are the app's navigations:
 * navToSphereSelection (NavigateToSphereSelection), navToCreateWish (NavigateToCreateWish),
 * navToWishBoard (NavigateToWishBoard), navToWishDetail (NavigateToWishDetail) and
 * navToReadingWish (NavigateToReadingWish).
 */
fun NavGraphBuilder.wishBoardGraph(
    navBack: () -> Unit,
    navToSphereSelection: () -> Unit,
    navToCreateWish: (Int) -> Unit,
    navToWishBoard: () -> Unit,
    navToWishDetail: (Int) -> Unit,
    navToReadingWish: (Int) -> Unit,
) {
    // Built once and shared by the three id destinations. Each of these destinations either reads
    // the id back with getInt("id"), falling back to 0 when the bundle is null, or hands the entry
    // on.
    val idArgument = listOf(navArgument("id") { type = NavType.IntType })

    navigation(
        startDestination = WishBoardDestination.startDestination,
        route = WishBoardDestination.route
    ) {
        composable(WishBoardDestination.startDestination) {
            OnboardScreen(navToNext = navToSphereSelection)
        }
        composable(WishBoardDestination.sphereSelection) {
            SpheresScreen(navToCreateWish = navToCreateWish)
        }
        composable(WishBoardDestination.wishBoard) {
            // The board's plain navToCreateWish goes back to sphere selection, while
            // navToCreateWishWithId opens the form directly for a sphere id.
            WishBoardScreen(
                navBack = navBack,
                navToWish = navToWishDetail,
                navToCreateWish = navToSphereSelection,
                navToCreateWishWithId = navToCreateWish,
                viewModel = hiltViewModel()
            )
        }
        // Next goes forward to the board, whereas the reading destination below sends next back to
        // the previous screen.
        composable(WishBoardDestination.createWish, arguments = idArgument) {
            WishCreateScreen(
                navBack = navBack,
                navToNext = navToWishBoard,
                viewModel = hiltViewModel(),
                sphereId = it.arguments?.getInt("id") ?: 0
            )
        }
        // The same form loads the stored name and photos of the sphere's wish, so it reads and
        // edits it; Ready returns to the detail.
        composable(WishBoardDestination.readingWish, arguments = idArgument) {
            WishCreateScreen(
                navBack = navBack,
                navToNext = navBack,
                viewModel = hiltViewModel(),
                sphereId = it.arguments?.getInt("id") ?: 0
            )
        }
        composable(WishBoardDestination.detail, arguments = idArgument) {
            // Unlike the other id destinations, the id is not read here; the whole entry is handed
            // to WishDetailDestination.
            WishDetailDestination(navBack = navBack, navToReadingWish = navToReadingWish)(it)
        }
    }
}
