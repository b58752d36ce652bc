/*
 * Suspends while the given modal bottom sheet hides; launched by the hide action.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

internal class HideSheetCoroutine(private val bottomSheetState: ModalBottomSheetState) {

    suspend fun run() {
        bottomSheetState.hide()
    }
}
