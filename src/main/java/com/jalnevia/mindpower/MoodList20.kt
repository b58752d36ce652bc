/*
 * An Int callback navigating the held controller to the mood list route built from the given
 * category id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.mood.navigation.MoodDestination

internal class MoodList20(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        navController.navigate(MoodDestination.list(categoryId))
    }
}
