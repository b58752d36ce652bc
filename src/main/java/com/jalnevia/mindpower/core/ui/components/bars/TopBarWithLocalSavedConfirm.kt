/*
 * Confirm callback: hides the dialog, then calls the supplied onDeleteClick action.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.MutableState

internal class TopBarWithLocalSavedConfirm(private val onDeleteClick: () -> Unit,
		private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Cleared first, so the dialog stays closed even if onDeleteClick throws.
        showDialog.value = false
        onDeleteClick()
    }
}
