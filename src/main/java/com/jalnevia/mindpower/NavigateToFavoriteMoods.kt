/*
 * Pushes the favorite_moods route onto the back stack, leaving earlier entries in place.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToFavoriteMoods(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("favorite_moods")
}
