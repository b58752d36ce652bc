/*
 * Runs the delete callback, then closes the delete dialog by setting its shared state flag to
 * false.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState

internal class ConfirmDeleteHandler(
    private val onDeleteClick: () -> Unit,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onDeleteClick()
        showDeleteDialog.value = false
    }
}
