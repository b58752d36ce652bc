/*
 * An Int callback that navigates the held controller to the fixed "player_route" route.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

internal class NavigatePlayer30(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(meditationId: Int) {
        navController.navigate("player_route")
    }
}
