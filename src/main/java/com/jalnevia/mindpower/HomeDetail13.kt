/*
 * An Int callback that navigates to the home detail route HomeDestination.detail builds from the
 * category id.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController
import com.jalnevia.mindpower.feature.home.navigation.HomeDestination

internal class HomeDetail13(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        navController.navigate(HomeDestination.detail(categoryId))
    }
}
