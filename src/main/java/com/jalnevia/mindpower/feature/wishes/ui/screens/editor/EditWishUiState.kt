/*
 * Screen state: the wish being edited, null by default, plus its step, starting at INIT.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor

import com.jalnevia.mindpower.core.model.Wish

data class EditWishUiState(
    val wish: Wish? = null,
    val state: EditWishState = EditWishState.INIT
)
