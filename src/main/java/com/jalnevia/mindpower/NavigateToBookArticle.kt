/*
 * Function object that takes an article id and navigates to the route built by
 * BookDestination.article.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

class NavigateToBookArticle(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(BookDestination.article(id))
    }
}
