/*
 * Closes the bottom sheet and sets the flag that asks for the delete dialog, in one action.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowDeleteDialogAction(
    private val scope: CoroutineScope,
    private val showDeleteDialog: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState
): Function0<Unit> {

    override operator fun invoke() {
        // Hiding suspends while the sheet animates, so it runs in a launched coroutine; the flag
        // below is set at once, without waiting for the sheet to finish closing.
        scope.launch {
            HideBottomSheetBlock(bottomSheetState)()
        }
        showDeleteDialog.value = true
    }
}
