package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * A no-argument callback that pops the current entry off the controller's back stack.
 */
internal class PopBackStack10(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
