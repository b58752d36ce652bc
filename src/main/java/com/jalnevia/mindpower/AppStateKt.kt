/*
 * Keeps one AppState per NavHostController across recompositions and builds a new one only when a
 * different controller is passed.
 */
@file:JvmName("AppStateKt")

package com.jalnevia.mindpower

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberAppState(
    controller: NavHostController = rememberNavController(),
): AppState {
    return remember(controller) {
        AppState(controller)
    }
}
