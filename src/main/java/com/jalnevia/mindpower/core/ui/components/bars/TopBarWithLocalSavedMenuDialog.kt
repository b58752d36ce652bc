/*
 * Menu-item callback that closes the menu and opens the dialog by flipping two shared Compose
 * states.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.MutableState

internal class TopBarWithLocalSavedMenuDialog(private val showMenu: MutableState<Boolean>,
		private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The menu is hidden before the dialog is shown.
        showMenu.value = false
        showDialog.value = true
    }
}
