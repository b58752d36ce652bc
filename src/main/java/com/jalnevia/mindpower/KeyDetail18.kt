/*
 * An Int callback navigating the held controller to the key detail route built from the given id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination

internal class KeyDetail18(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(KeyDestination.detail(id))
    }
}
