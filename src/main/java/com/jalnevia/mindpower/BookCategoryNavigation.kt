/*
 * Invoked with a category ID, this callback navigates to the route BookDestination.category builds
 * from that ID, passing it through unchanged.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

class BookCategoryNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        navController.navigate(BookDestination.category(categoryId))
    }
}
