/*
 * Callable that launches a coroutine in the given scope to hide the bottom sheet, returning
 * without waiting.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // Each invocation starts a separate coroutine.
        scope.launch { HideSheetCoroutine(bottomSheetState).run() }
    }
}
