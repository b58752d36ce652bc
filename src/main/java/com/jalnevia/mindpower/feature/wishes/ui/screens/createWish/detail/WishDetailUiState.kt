/*
 * Detail-screen state, starting as loading with no wish and no navigate-back request.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.detail

import com.jalnevia.mindpower.core.model.Wish

data class WishDetailUiState(
    val wish: Wish? = null,
    val isLoading: Boolean = true,
    val navBack: Boolean = false
)
