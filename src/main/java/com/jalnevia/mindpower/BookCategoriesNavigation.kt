/*
 * Invoked with no arguments, this navigates to the fixed "book_categories_destination" route
 * string.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class BookCategoriesNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("book_categories_destination")
    }
}
