/*
 * Adapts the controller into an Int callback that navigates to the book article route built from
 * the id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

internal class BookArticle14(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(BookDestination.article(id))
    }
}
