/*
 * Suspends while the given modal bottom sheet is shown; launched by the show action.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

internal class ShowSheetCoroutine(private val bottomSheetState: ModalBottomSheetState) {

    suspend fun run() {
        bottomSheetState.show()
    }
}
