/*
 * Dismiss callback: closes the dialog by writing false to its shared state.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.MutableState

internal class TopBarWithLocalSavedDismiss(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
