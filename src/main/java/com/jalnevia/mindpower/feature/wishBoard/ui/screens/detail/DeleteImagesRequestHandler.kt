/*
 * Stores the images a delete was requested for in the shared state that DeleteImagesHandler later
 * reads and clears.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class DeleteImagesRequestHandler(
    private val showDeleteImagesDialog: MutableState<List<BaguaWish.Image>>
) : (List<BaguaWish.Image>) -> Unit {

    override fun invoke(images: List<BaguaWish.Image>) {
        showDeleteImagesDialog.value = images
    }
}
