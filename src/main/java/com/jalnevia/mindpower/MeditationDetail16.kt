/*
 * A callback for a meditation id and a nullable category name; a null name becomes an empty string
 * before the detail route is built.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.meditation.navigation.MeditationDestination

internal class MeditationDetail16(private val navController: NavHostController) : (Int, String?) ->
Unit {
    override fun invoke(meditationId: Int, categoryName: String?) {
        navController.navigate(MeditationDestination.detail(meditationId, categoryName ?: ""))
    }
}
