/*
 * Callable object that navigates to the wish board route after PopUpToBookRoute pops the back
 * stack to "book_route".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToWishBoard(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // переходит к экрану совета желаний
        navController.navigate("wish_board_route/wishBoard",
            PopUpToBookRoute()
        )
    }
}
