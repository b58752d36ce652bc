/*
 * Invoked with a PIN string, this callback navigates to the route
 * LockDestination.secondCreatePinForNew builds from it, passing the PIN along.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.lock.navigation.LockDestination

class SecondCreatePinForNewNavigation(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(pin: String) {
        navController.navigate(route = LockDestination.secondCreatePinForNew(pin))
    }
}
