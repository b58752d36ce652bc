/*
 * A two-Int callback that navigates the held controller to the fixed string route "player_route".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

internal class NavigatePlayer24(private val navController: NavHostController) : (Int, Int) -> Unit {
    override fun invoke(moodId: Int, audioId: Int) {
        navController.navigate("player_route")
    }
}
