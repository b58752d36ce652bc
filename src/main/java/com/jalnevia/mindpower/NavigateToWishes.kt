/*
 * Pushes the wishes_destination route onto the back stack, leaving earlier entries in place.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToWishes(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("wishes_destination")
}
