/*
 * A mood detail callback whose nullable category name falls back to an empty string before
 * MoodDestination.detail builds the route.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.mood.navigation.MoodDestination

internal class MoodDetail21(private val navController: NavHostController) : (Int, String?) -> Unit {
    override fun invoke(id: Int, categoryName: String?) {
        navController.navigate(MoodDestination.detail(id, categoryName ?: ""))
    }
}
