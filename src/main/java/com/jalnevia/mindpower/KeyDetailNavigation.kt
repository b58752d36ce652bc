package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination

/**
 * Usable wherever an (Int) -> Unit callback is expected, taking a key ID.
 */
class KeyDetailNavigation(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {

        /**
         * Navigates to the detail screen of the key with the given ID.
         */
        navController.navigate(route = KeyDestination.detail(id))
    }
}
