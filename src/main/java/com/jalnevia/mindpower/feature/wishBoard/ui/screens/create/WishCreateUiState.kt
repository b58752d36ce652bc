/*
 * Holds the create screen's state: the sphere number, the name, and the images kept apart as
 * cashedImages and newImages.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import com.jalnevia.mindpower.core.model.BaguaWish

data class WishCreateUiState(
    val sphere: Int = 0,
    val name: String = "",
    val cashedImages: List<BaguaWish.Image> = emptyList(),
    val newImages: List<BaguaWish.Image> = mutableListOf()
)
