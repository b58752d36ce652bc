/*
 * Function object that takes a lesson id and key name and navigates to the route
 * KeyDestination.lesson builds from both.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.key.navigation.KeyDestination

class NavigateToKeyLesson(private val navController: NavHostController) : (Int, String) -> Unit {
    override fun invoke(lessonId: Int, keyName: String) {
        navController.navigate(KeyDestination.lesson(lessonId, keyName))
    }
}
