/*
 * Callable that turns on edit mode and then launches a coroutine in the given scope to hide the
 * bottom sheet.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditHideSheetAction(
    private val isEditMode: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // Set synchronously before the launch, so the flag changes even if the hide coroutine
        // never runs.
        isEditMode.value = true
        scope.launch { EditHideSheetCoroutine(bottomSheetState).run() }
    }
}
