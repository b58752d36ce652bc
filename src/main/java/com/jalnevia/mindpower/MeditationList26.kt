/*
 * An Int callback that navigates the held controller to the route MeditationDestination.list
 * builds from the category id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination

internal class MeditationList26(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        navController.navigate(MeditationDestination.list(categoryId))
    }
}
