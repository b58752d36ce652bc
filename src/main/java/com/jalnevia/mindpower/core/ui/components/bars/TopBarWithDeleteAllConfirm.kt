/*
 * Confirm callback: closes the dialog, then runs the supplied delete action.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.MutableState

private class TopBarWithDeleteAllConfirm(private val onDeleteClick: () -> Unit,
		private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the dialog stays closed even if onDeleteClick throws.
        showDialog.value = false
        onDeleteClick()
    }
}
