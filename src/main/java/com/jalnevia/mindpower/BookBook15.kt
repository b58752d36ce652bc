/*
 * An Int callback that navigates the held controller to the route BookDestination.book builds from
 * the id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

internal class BookBook15(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(BookDestination.book(id))
    }
}
