/*
 * Navigates to home_route with popUpTo(0) in its options, then calls success on the MainViewModel.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateHomeAndSucceed(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        navController.navigate("home_route") {
            popUpTo(0)
        }
        mainViewModel.success()
    }
}
