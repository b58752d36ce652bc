/*
 * Navigation-options lambda that pops the back stack up to the "book_route" destination before
 * navigating.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavOptionsBuilder

class PopUpToBookRoute : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("book_route")
    }
}
