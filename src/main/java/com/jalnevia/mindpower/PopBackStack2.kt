package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * Wraps the controller as a no-argument callback that pops its back stack once.
 */
internal class PopBackStack2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
