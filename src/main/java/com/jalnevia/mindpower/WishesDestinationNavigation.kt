/*
 * Navigates to "wishes_destination". First it pops the entries above "book_destination", which is
 * not inclusive, so that destination stays directly beneath it.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class WishesDestinationNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("wishes_destination") {
            popUpTo("book_destination")
        }
    }
}
