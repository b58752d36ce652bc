/*
 * Registers the mood screens as a nested graph under MoodDestination.ROUTE, starting at the
 * categories screen. Each destination gets a Hilt view model and only the caller's callbacks it
 * uses. The list and detail destinations read their id from the entry's Bundle, and the detail
 * destination also reads an optional category name.
 */
package com.jalnevia.mindpower.feature.mood.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.mood.ui.screens.categories.MoodCategoriesScreen
import com.jalnevia.mindpower.feature.mood.ui.screens.detail.MoodDetailScreen
import com.jalnevia.mindpower.feature.mood.ui.screens.moods.MoodsListScreen

/**
 * Mood categories (mood_destination), a category's moods (mood_list/id={id}) and a mood's audios
 * (mood_detail/id={id}&categoryName={categoryName}).
 */
fun NavGraphBuilder.moodGraph(
    navBack: () -> Unit,
    navigateToList: (Int) -> Unit,
    navigateToDetail: (Int, String) -> Unit,
    navigateToPurchase: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToPlayer: (Int, Int) -> Unit,
) {
    navigation(startDestination = MoodDestination.MOOD_DESTINATION, route = MoodDestination.ROUTE) {
        composable(MoodDestination.MOOD_DESTINATION) {
            MoodCategoriesScreen(
                viewModel = hiltViewModel(),
                navigateToProfile = navigateToProfile,
                navigateToCategory = navigateToList,
                navigateToMood = navigateToDetail,
                navigateToPurchase = navigateToPurchase,
            )
        }
        composable(
            MoodDestination.MOOD_LIST,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // A missing id key or a missing bundle both end up as categoryId 0, because getInt
            // defaults to 0 and the elvis covers the null bundle.
            MoodsListScreen(
                categoryId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
                navBack = navBack,
                navigateToMood = navigateToDetail,
                navigateToPurchase = navigateToPurchase,
            )
        }
        composable(
            MoodDestination.MOOD_DETAIL,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument(MoodDestination.CATEGORY_NAME) { type = NavType.StringType; defaultValue = "" }
            )
        ) {
            // categoryName falls back to "" in two ways: through the argument's default value and,
            // when the bundle itself is null, through the elvis. navToMoodPlayer takes two Ints,
            // unlike the single-Int meditation player callback.
            MoodDetailScreen(
                moodId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
                navBack = navBack,
                categoryName = it.arguments?.getString(MoodDestination.CATEGORY_NAME) ?: "",
                navToMoodPlayer = navigateToPlayer,
            )
        }
    }
}
