package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ImageSelectClick(
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
    private val image: BaguaWish.Image,
    private val showDialog: MutableState<BaguaWish.Image?>
) : Function0<Unit> {
    /**
     * Tap on an image. While a selection exists, it toggles the image. Otherwise it opens the
     * dialog for that image.
     */
    override fun invoke() {
        if (selectedImages.value.isNotEmpty()) {
            if (image in selectedImages.value) {
                selectedImages.value -= image
            } else {
                selectedImages.value += image
            }
        } else {
            showDialog.value = image
        }
    }
}
