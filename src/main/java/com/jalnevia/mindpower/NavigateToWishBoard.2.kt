package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * The route includes a slash, so both segments must match the registered pattern.
 */
class NavigateToWishBoard(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("wish_board_route/wishBoard")
}
