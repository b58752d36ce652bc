/*
 * Function object that takes a sphere id and navigates to the wish-creation route
 * WishBoardDestination.createWish builds from it.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.wishBoard.navigation.WishBoardDestination

class NavigateToCreateWish(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(sphereId: Int) {
        navController.navigate(WishBoardDestination.createWish(sphereId))
    }
}
