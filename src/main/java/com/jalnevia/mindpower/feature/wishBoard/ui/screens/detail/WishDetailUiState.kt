/*
 * Lists the wish detail screen's possible states; only Show carries data: a subtitle resource id,
 * the wish name, its images and an edit-mode flag.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import com.jalnevia.mindpower.core.model.BaguaWish

internal sealed interface WishDetailUiState {
    object Init : WishDetailUiState
    object Error : WishDetailUiState
    object Close : WishDetailUiState
    data class Show(
        val subtitleId: Int,
        val name: String,
        val images: List<BaguaWish.Image>,
        val isEditMode: Boolean
    ) : WishDetailUiState
}
