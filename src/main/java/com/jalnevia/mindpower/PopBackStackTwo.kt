/*
 * Each invocation pops the controller's back stack by a single entry.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class PopBackStackTwo(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
