package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * A no-argument callback that asks the held controller to pop its back stack.
 */
internal class PopBackStack25(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
