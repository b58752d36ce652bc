/*
 * Deletes every currently selected image through the screen item and empties the selection, as a
 * no-argument function that can be passed wherever a () -> Unit callback is expected.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

class DeleteSelectedImagesAction(
    private val wishCreateScreenItem: WishCreateScreenItem,
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
) : () -> Unit {
    override fun invoke() {
        val imagesToDelete = selectedImages.value
        // The old list is already held in imagesToDelete, so clearing the selection first does not
        // lose what gets passed to onDeleteImage.
        selectedImages.value = emptyList()
        wishCreateScreenItem.onDeleteImage(imagesToDelete)
    }
}
