/*
 * Closes the no-PDF dialog by writing false into the shared flag that controls it.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.runtime.MutableState

internal class HideNoPdfDialogAction(private val showNoPdfDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showNoPdfDialog.value = false
    }
}
