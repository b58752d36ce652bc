package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * Класс для навигации к экрану выбора сферы в совете желаний
 */
class NavigateToSphereSelection(private val navController: NavHostController) : () -> Unit {
    /**
     * Implements () -> Unit so an instance can be passed wherever a no-argument callback is
     * expected.
     */
    override fun invoke() {
        navController.navigate("wish_board_route/sphere_selection")
    }
}
