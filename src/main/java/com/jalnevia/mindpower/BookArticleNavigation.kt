/*
 * Invoked with an article ID, this callback navigates to the route BookDestination.article builds
 * from that ID, passing the ID through unchanged.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.book.navigation.BookDestination

class BookArticleNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(articleId: Int) {
        navController.navigate(BookDestination.article(articleId))
    }
}
