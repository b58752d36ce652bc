/*
 * Invoked with a wish ID, this callback navigates to the route WishesDestination.editor builds
 * from that ID.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.wishes.navigation.WishesDestination

class WishEditorNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(route = WishesDestination.editor(id))
    }
}
