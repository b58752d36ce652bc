/*
 * Pushes the favorite_meditations route onto the back stack, leaving earlier entries in place.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToFavoriteMeditations(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("favorite_meditations")
}
