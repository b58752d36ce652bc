/*
 * Turns on edit mode with the given image added to the selection; calls made while edit mode is
 * already on change nothing.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ImageSelectHandler(
    private val isEditMode: MutableState<Boolean>,
    private val selectedImages: MutableState<List<BaguaWish.Image>>
) : (BaguaWish.Image) -> Unit {

    override fun invoke(img: BaguaWish.Image) {
        if (!isEditMode.value) {
            // Because the list is read-only, += builds a new list and assigns it back to the
            // state.
            selectedImages.value += img
            isEditMode.value = true
        }
    }
}
