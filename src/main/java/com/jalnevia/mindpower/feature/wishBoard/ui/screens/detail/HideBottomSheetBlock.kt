/*
 * Wraps hiding a modal bottom sheet as a suspend function object, so it must be invoked from a
 * coroutine.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

internal class HideBottomSheetBlock(
    private val state: ModalBottomSheetState
): suspend () -> Unit {

    override suspend operator fun invoke() {
        state.hide()
    }
}
