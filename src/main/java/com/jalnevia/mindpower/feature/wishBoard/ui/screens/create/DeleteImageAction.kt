/*
 * Callable that asks the screen item to delete one image, then resets the dialog state so that
 * image is no longer selected.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class DeleteImageAction(
    private val wishCreateScreenItem: WishCreateScreenItem,
    private val dialog: BaguaWish.Image,
    private val showDialog: MutableState<BaguaWish.Image?>
) : () -> Unit {
    override fun invoke() {
        wishCreateScreenItem.onDeleteImage(listOf(dialog))
        // Runs after the delete request, so the image is still held until removal has been passed
        // on.
        showDialog.value = null
    }
}
