/*
 * Save menu-item callback: runs onSaveClick, then closes the menu.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.runtime.MutableState

internal class TopBarWithLocalSavedSave(private val onSaveClick: () -> Unit,
		private val showMenu: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onSaveClick()
        // Set after the save call, so the menu stays open if onSaveClick throws.
        showMenu.value = false
    }
}
