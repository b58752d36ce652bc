/*
 * Composable slot content that draws a Material 3 snackbar host for the host state supplied when
 * this object is built.
 */
package com.jalnevia.mindpower

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostContent(private val snackbarHostState: SnackbarHostState) {

    @Composable
    operator fun invoke(it: androidx.compose.material.SnackbarHostState) {
        SnackbarHost(
            snackbarHostState
        )
    }
}
