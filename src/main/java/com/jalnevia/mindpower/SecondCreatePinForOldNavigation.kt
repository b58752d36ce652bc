/*
 * Invoked with a PIN string, this callback navigates to the route
 * LockDestination.secondCreatePinForOld builds from it, passing the PIN along.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.lock.navigation.LockDestination

class SecondCreatePinForOldNavigation(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(pin: String) {
        navController.navigate(route = LockDestination.secondCreatePinForOld(pin))
    }
}
