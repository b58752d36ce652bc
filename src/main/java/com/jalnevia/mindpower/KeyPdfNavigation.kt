/*
 * Invoked with a key ID and a premium flag, this callback navigates to the route
 * KeyDestination.pdf builds from both values.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination

class KeyPdfNavigation(private val navController: NavHostController) : (Int, Boolean) -> Unit {
    override fun invoke(id: Int, isPremium: Boolean) {
        navController.navigate(KeyDestination.pdf(id, isPremium))
    }
}
