/*
 * Lets a plain callback hide the modal bottom sheet by launching the suspending hide() in the
 * given coroutine scope.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetState.hide()
        }
    }
}
