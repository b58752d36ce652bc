/*
 * Click callback that hides the no-PDF dialog by setting its shared flag to false.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.runtime.MutableState

internal class NoPdfDialogDismiss(
    private val showNoPdfDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showNoPdfDialog.value = false
    }
}
