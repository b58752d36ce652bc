/*
 * Function object that takes a wish id and navigates to the reading route
 * WishBoardDestination.readingWish builds from it.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.wishBoard.navigation.WishBoardDestination

class NavigateToReadingWish(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(wishId: Int) {
        navController.navigate(WishBoardDestination.readingWish(wishId))
    }
}
