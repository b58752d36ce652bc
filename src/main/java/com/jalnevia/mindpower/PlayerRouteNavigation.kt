/*
 * Invoked with a lesson ID, this navigates to the fixed "player_route" string, which does not
 * include that ID.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class PlayerRouteNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(lessonId: Int) {
        navController.navigate("player_route")
    }
}
