/*
 * Adds the wish screens to a navigation graph, one composable per WishesDestination route, so the
 * caller decides where each screen leads through the callbacks it passes in. The two create routes
 * show the same screen and differ only in where it goes once the wish is done. Detail and editor
 * share one integer "id" argument. Each screen gets its view model from hiltViewModel(), so the
 * view model belongs to that route's back-stack entry.
 */
package com.jalnevia.mindpower.feature.wishes.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishScreen
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail.WishDetailScreen
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishScreen
import com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesScreen

/**
 * The wishes: the list, the create wizard (create_wish from outside, which ends on the list;
 * create_wish_profile from the list, which ends back there), detail and editor. The callbacks are
 * the app's navigations: navToCreateWish (CreateWishProfileNavigation), navToWish
 * (WishDetailNavigation), navToEditWish (WishEditorNavigation), navToWishes
 * (WishesDestinationNavigation).
 */
fun NavGraphBuilder.wishesGraph(
    navBack: () -> Unit,
    navToCreateWish: () -> Unit,
    navToWish: (Int) -> Unit,
    navToEditWish: (Int) -> Unit,
    navToWishes: () -> Unit,
) {
    // Declared once and reused by detail and editor, so both routes read the "id" segment as an
    // Int.
    val idArgument = listOf(navArgument("id") { type = NavType.IntType })

    composable(WishesDestination.destination) {
        WishesScreen(
            navBack = navBack,
            navToCreateWish = navToCreateWish,
            navToWish = navToWish,
            viewModel = hiltViewModel()
        )
    }
    composable(WishesDestination.createWish) {
        CreateWishScreen(navBack = navBack, navToNext = navToWishes, viewModel = hiltViewModel())
    }
    composable(WishesDestination.createWishFromProfile) {
        CreateWishScreen(navBack = navBack, navToNext = navBack, viewModel = hiltViewModel())
    }
    // If the back-stack entry has no arguments, the screen is given id 0.
    composable(WishesDestination.detail, arguments = idArgument) {
        WishDetailScreen(
            navBack = navBack,
            navToEditWish = navToEditWish,
            id = it.arguments?.getInt("id") ?: 0,
            viewModel = hiltViewModel()
        )
    }
    composable(WishesDestination.editor, arguments = idArgument) {
        EditWishScreen(
            navBack = navBack,
            id = it.arguments?.getInt("id") ?: 0,
            viewModel = hiltViewModel()
        )
    }
}
