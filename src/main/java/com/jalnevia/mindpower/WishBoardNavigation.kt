/*
 * Picks one of two wish-board routes from the NavState held in a Compose State.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class WishBoardNavigation(
    private val navController: NavHostController,
    private val navState: State<NavState>
) : () -> Unit {
    override fun invoke() {
        // The State is read on each call, so the current newWishBoard flag decides the route: true
        // opens "wish_board_route", false opens "wish_board_route/wishBoard".
        if (navState.value.newWishBoard) {
            navController.navigate("wish_board_route")
        } else {
            navController.navigate("wish_board_route/wishBoard")
        }
    }
}
