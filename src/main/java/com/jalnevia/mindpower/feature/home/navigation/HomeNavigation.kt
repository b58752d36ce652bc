/*
 * Registers the home nested graph, entered at HomeDestination.main, and passes every callback to
 * the two screens unchanged. Both screens get the same purchase, book, article, meditation, mood
 * and key callbacks.
 */
package com.jalnevia.mindpower.feature.home.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailScreen
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeScreen

/**
 * Home feed (home_destination) and a category's detail (home_detail/{id}). Locked items go to
 * navigateToPurchase, never to their screens.
 */
fun NavGraphBuilder.homeGraph(
    navBack: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToPurchase: () -> Unit,
    navigateToCategory: (Int) -> Unit,
    navigateToArticle: (Int) -> Unit,
    navigateToBook: (Int) -> Unit,
    navigateToMeditation: (Int, String) -> Unit,
    navigateToMood: (Int, String) -> Unit,
    navigateToKey: (Int) -> Unit,
) {
    navigation(startDestination = HomeDestination.main, route = HomeDestination.route) {
        composable(HomeDestination.main) {
            // The feed also receives navigateToProfile and navigateToCategory, its way into the
            // detail route, while the detail screen gets navBack instead.
            HomeScreen(
                viewModel = hiltViewModel(),
                navigateToProfile = navigateToProfile,
                navigateToCategory = navigateToCategory,
                navigateToArticle = navigateToArticle,
                navigateToBook = navigateToBook,
                navigateToMeditation = navigateToMeditation,
                navigateToMood = navigateToMood,
                navigateToPurchase = navigateToPurchase,
                navigateToKey = navigateToKey,
            )
        }
        // The name "id" is declared IntType and must match the placeholder in
        // HomeDestination.detail; a missing value reaches CategoryDetailScreen as 0.
        composable(
            HomeDestination.detail,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // hiltViewModel is scoped to each back-stack entry, so two category details on the
            // stack hold separate view models.
            CategoryDetailScreen(
                categoryId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
                navBack = navBack,
                navigateToMeditation = navigateToMeditation,
                navigateToMood = navigateToMood,
                navigateToKey = navigateToKey,
                navigateToBook = navigateToBook,
                navigateToArticle = navigateToArticle,
                navigateToPurchase = navigateToPurchase,
            )
        }
    }
}
