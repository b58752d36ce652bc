/*
 * Runs the stored back-click callback from a suspend function without suspending.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

internal class BackClickCoroutine(private val onBackClick: () -> Unit) {

    suspend fun run() {
        onBackClick()
    }
}
