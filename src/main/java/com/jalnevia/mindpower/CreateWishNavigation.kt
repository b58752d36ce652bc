/*
 * Chooses between two wish routes, depending on the NavState held in a Compose State.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class CreateWishNavigation(
    private val navController: NavHostController,
    private val navState: State<NavState>
) : () -> Unit {
    override fun invoke() {
        // The State is read at call time rather than at construction, so each invocation follows
        // the current newWish flag: true opens "create_wish", false opens "wishes_destination".
        if (navState.value.newWish) {
            navController.navigate("create_wish")
        } else {
            navController.navigate("wishes_destination")
        }
    }
}
