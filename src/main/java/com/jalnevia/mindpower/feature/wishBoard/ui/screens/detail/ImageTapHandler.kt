/*
 * Routes an image tap by mode: in edit mode it toggles the image in the selection, otherwise it
 * puts the image into the preview state.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ImageTapHandler(
    private val isEditMode: MutableState<Boolean>,
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
    private val showImagePreview: MutableState<BaguaWish.Image?>
) : (BaguaWish.Image) -> Unit {

    override fun invoke(img: BaguaWish.Image) {
        if (isEditMode.value) {
            // contains and minus compare by equals, so tapping a selected image removes it and
            // tapping it again adds it back to the end.
            selectedImages.value = if (selectedImages.value.contains(img)) {
                selectedImages.value - img
            } else {
                selectedImages.value + img
            }
        } else {
            showImagePreview.value = img
        }
    }
}
