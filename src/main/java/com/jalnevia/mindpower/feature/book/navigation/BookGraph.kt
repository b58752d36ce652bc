/*
 * Registers the Book tab's nested graph, entered at defaultDestination, and wires each screen to
 * the callbacks passed in, so this graph makes no navigation choices of its own. Destinations that
 * take an id declare it as an Int argument and read it from the back-stack entry.
 */
package com.jalnevia.mindpower.feature.book.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.jalnevia.mindpower.feature.book.ui.screens.BookScreen
import com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailScreen
import com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailScreen
import com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesScreen
import com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryScreen

/**
 * The Book tab: the hub, the categories, one category, an article and a book. Ids travel in the
 * routes that BookDestination builds.
 */
fun NavGraphBuilder.bookGraph(
    navBack: () -> Unit,
    navToProfile: () -> Unit,
    navToCreateWish: () -> Unit,
    navToReminders: () -> Unit,
    navToCategories: () -> Unit,
    navToWishBoard: () -> Unit,
    navToTestYourLife: () -> Unit,
    navToCategory: (Int) -> Unit,
    navToArticle: (Int) -> Unit,
    navToBook: (Int) -> Unit,
    navToSubPurchase: () -> Unit,
) {
    // Navigating to BookDestination.route lands on defaultDestination first.
    navigation(startDestination = BookDestination.defaultDestination, route = BookDestination.route) {
        composable(BookDestination.defaultDestination) {
            // Some hub parameter names differ from the graph's: navToReminders is passed as
            // navToCreateNotification and navToCategories as navToCategoryBook.
            BookScreen(
                navToProfile = navToProfile,
                navToCreateWish = navToCreateWish,
                navToCreateNotification = navToReminders,
                navToCategoryBook = navToCategories,
                navToWishBoard = navToWishBoard,
                navToTestYourLife = navToTestYourLife,
            )
        }
        composable(BookDestination.categories) {
            // hiltViewModel here is scoped to this back-stack entry, so the view model lives until
            // the destination is popped.
            BooksCategoriesScreen(
                navToProfile = navToProfile,
                navToSubPurchase = navToSubPurchase,
                navToCategory = navToCategory,
                navToArticle = navToArticle,
                navToBook = navToBook,
                viewModel = hiltViewModel(),
            )
        }
        // Shows whatever underDevelopmentLambda renders for this entry.
        composable(BookDestination.testYourLife) { underDevelopmentLambda(it) }
        // The name "id" must match the placeholder in BookDestination.category, or the value is
        // not parsed into the arguments.
        composable(
            BookDestination.category,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // A missing id reaches the screen as 0 instead of failing.
            CategoryScreen(
                navBack = navBack,
                navToArticle = navToArticle,
                navToBook = navToBook,
                id = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
            )
        }
        // Handles the id the same way as category: its name must match the route's placeholder,
        // and a missing value arrives as 0.
        composable(
            BookDestination.article,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            ArticleDetailScreen(
                navBack = navBack,
                articleId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
            )
        }
        // Handles the id the same way: its name must match the route's placeholder, and a missing
        // value arrives as 0.
        composable(
            BookDestination.book,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            BookDetailScreen(
                navBack = navBack,
                bookId = it.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel(),
            )
        }
    }
}
