/*
 * Invoked with a wish ID, this callback navigates to the route WishesDestination.detail builds
 * from that ID.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.wishes.navigation.WishesDestination

class WishDetailNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(route = WishesDestination.detail(id))
    }
}
