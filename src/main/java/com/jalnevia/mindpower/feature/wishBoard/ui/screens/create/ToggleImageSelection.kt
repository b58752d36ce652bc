/*
 * Tap action for a nullable image: with a non-empty selection it adds or removes the image, and
 * with an empty selection it opens the dialog.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ToggleImageSelection(
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
    private val image: BaguaWish.Image?,
    private val showDialog: MutableState<BaguaWish.Image?>
) : Function0<Unit> {
    override fun invoke() {
        if (selectedImages.value.isNotEmpty()) {
            image?.let {
                // Assigning a new list, not mutating the old one, is what lets the state see the
                // change; removal drops the first equal entry.
                selectedImages.value = if (it in selectedImages.value) selectedImages.value - it else selectedImages.value + it
            }
        } else {
            showDialog.value = image
        }
    }
}
