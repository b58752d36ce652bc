/*
 * Function object that takes a meditation id and navigates to the route
 * MeditationDestination.detail builds, so callers only supply the id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination

class NavigateToMeditationDetail(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {

        // вторым аргументом передается пробел
        navController.navigate(MeditationDestination.detail(id, " "))
    }
}
