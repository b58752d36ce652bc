/*
 * Function object that takes a book id and navigates to the route BookDestination.book builds from
 * that id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

class NavigateToBook(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {

        // переходит к экрану книги
        navController.navigate(BookDestination.book(id))
    }
}
