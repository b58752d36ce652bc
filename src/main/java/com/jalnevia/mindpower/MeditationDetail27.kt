/*
 * A callback that navigates to the meditation detail route built from the id and a non-null
 * category name passed unchanged.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination

internal class MeditationDetail27(private val navController: NavHostController) : (Int, String) ->
Unit {
    override fun invoke(meditationId: Int, categoryName: String) {
        navController.navigate(MeditationDestination.detail(meditationId, categoryName))
    }
}
