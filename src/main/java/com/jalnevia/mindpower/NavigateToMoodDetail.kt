/*
 * Function object that takes a mood id and navigates to the route MoodDestination.detail builds,
 * so callers only supply the id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.mood.navigation.MoodDestination

class NavigateToMoodDetail(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {

        // вторым аргументом передается пробел
        navController.navigate(MoodDestination.detail(id, " "))
    }
}
