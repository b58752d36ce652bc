/*
 * Navigates to the calibration_for_new route, with popUpTo(0) set in the navigation options.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToCalibrationForNew(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("calibration_for_new") {
            popUpTo(0)
        }
    }
}
