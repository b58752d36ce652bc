/*
 * Invoked with no arguments, this navigates to the fixed nested route string
 * "book/test_your_life".
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class TestYourLifeNavigation(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("book/test_your_life")
    }
}
