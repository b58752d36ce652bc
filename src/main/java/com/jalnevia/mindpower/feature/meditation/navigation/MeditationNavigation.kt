/*
 * Registers the meditation screens as a nested graph under MeditationDestination.ROUTE, starting
 * at the categories screen. Every move between screens is a callback supplied by the caller, so
 * the graph only maps routes to screens and hands each one its Hilt view model and the callbacks
 * it needs. Arguments come from the route: the list screen gets a category id, and the detail
 * screen gets a meditation id plus a category name.
 */
package com.jalnevia.mindpower.feature.meditation.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationCategories.MeditationCategoriesScreen
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationDetail.MeditationDetailScreen
import com.jalnevia.mindpower.feature.meditation.ui.screens.meditationsList.MeditationsListScreen

/**
 * Meditation categories (meditation_destination), a category's meditations
 * (meditation_list/id={id}) and a meditation's audios
 * (meditation_detail/id={id}&categoryName={categoryName}).
 */
fun NavGraphBuilder.meditationGraph(
    navBack: () -> Unit,
    navigateToList: (Int) -> Unit,
    navigateToDetail: (Int, String) -> Unit,
    navigateToPurchase: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToPlayer: (Int) -> Unit,
) {
    navigation(
        startDestination = MeditationDestination.MEDITATION_DESTINATION,
        route = MeditationDestination.ROUTE
    ) {
        // The categories screen can open a category's list or go straight to a meditation's
        // detail, so it receives both callbacks.
        composable(MeditationDestination.MEDITATION_DESTINATION) {
            MeditationCategoriesScreen(
                viewModel = hiltViewModel(),
                navigateToProfile = navigateToProfile,
                navigateToCategory = navigateToList,
                navigateToMeditation = navigateToDetail,
                navigateToPurchase = navigateToPurchase,
            )
        }
        composable(
            MeditationDestination.MEDITATION_LIST,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // getInt gives 0 for a missing id key, and the elvis gives 0 when the entry has no
            // argument bundle at all, so the list screen always gets a non-null Int.
            MeditationsListScreen(
                categoryId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
                navBack = navBack,
                navigateToMeditation = navigateToDetail,
                navigateToPurchase = navigateToPurchase,
            )
        }
        composable(
            MeditationDestination.MEDITATION_DETAIL,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument(MeditationDestination.CATEGORY_NAME) {
                    // The empty default lets the detail route resolve without a category name; the
                    // screen then receives "".
                    type = NavType.StringType; defaultValue = ""
                }
            )
        ) {
            // The player callback here takes a single Int, unlike the mood graph, where it takes
            // two.
            MeditationDetailScreen(
                meditationId = it.arguments?.getInt("id") ?: 0,
                categoryName = it.arguments?.getString(MeditationDestination.CATEGORY_NAME) ?: "",
                viewModel = hiltViewModel(),
                navBack = navBack,
                navigateToPlayer = navigateToPlayer,
            )
        }
    }
}
