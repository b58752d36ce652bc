/*
 * Passes the images awaiting deletion to the delete callback, then empties that pending list.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class DeleteImagesHandler(
    private val onDeleteImages: (List<BaguaWish.Image>) -> Unit,
    private val showDeleteImagesDialog: MutableState<List<BaguaWish.Image>>
) : () -> Unit {

    override fun invoke() {
        onDeleteImages(showDeleteImagesDialog.value)
        // The list must be read before this reset; with the steps swapped, the callback would get
        // no images.
        showDeleteImagesDialog.value = emptyList()
    }
}
