/*
 * Wraps opening a modal bottom sheet as a plain () -> Unit, so it can be handed to any parameter
 * that takes a click function.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens the bottom sheet in the given scope. */
@ExperimentalMaterialApi
class ShowBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // launch returns at once; show suspends in the new coroutine while the sheet opens.
        scope.launch { bottomSheetState.show() }
    }

}
