/*
 * Invoked with a book ID, this callback navigates to the route that BookDestination.book builds
 * from that ID.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

class BookNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(route = BookDestination.book(id))
    }
}
