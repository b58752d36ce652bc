/*
 * Pushes the notes route onto the back stack; no options passed.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavHostController

class NavigateToNotes(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate("notes")
}
