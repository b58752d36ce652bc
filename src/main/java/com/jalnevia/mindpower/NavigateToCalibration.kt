/*
 * Callable object that, when invoked, navigates to the fixed "calibration" route with default
 * navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToCalibration(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // переходит к экрану калибровки
        navController.navigate("calibration")
    }
}
