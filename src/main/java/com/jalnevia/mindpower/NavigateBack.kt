package com.jalnevia.mindpower

import androidx.navigation.NavHostController

/**
 * The Boolean result of popBackStack is ignored, so a pop that removes nothing goes unnoticed.
 */
class NavigateBack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {

        // возврат к предыдущему назначению в навигационном стеке
        navController.popBackStack()
    }
}
