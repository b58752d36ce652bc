/*
 * Function object that takes a wish id and navigates to the detail route
 * WishBoardDestination.detail builds from it.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.wishBoard.navigation.WishBoardDestination

class NavigateToWishDetail(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(WishBoardDestination.detail(id))
    }
}
