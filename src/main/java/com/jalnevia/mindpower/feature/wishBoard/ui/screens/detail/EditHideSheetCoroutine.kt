/*
 * Suspends while the given modal bottom sheet hides; launched by the edit action.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

internal class EditHideSheetCoroutine(private val bottomSheetState: ModalBottomSheetState) {

    suspend fun run() {
        bottomSheetState.hide()
    }
}
