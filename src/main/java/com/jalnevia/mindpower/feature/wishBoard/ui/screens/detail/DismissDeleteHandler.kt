/*
 * Closes the delete dialog by setting its flag to false, without calling any delete callback.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState

internal class DismissDeleteHandler(
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showDeleteDialog.value = false
    }
}
