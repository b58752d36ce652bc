package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Returns a boolean that is ignored, so a failed pop goes unreported.
        navController.popBackStack()
    }
}
