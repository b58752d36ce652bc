/*
 * Callable that sends the previewed image to the delete callback and then clears the preview
 * state.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish
import kotlin.collections.listOf

internal class DeletePreviewAction(
    private val onDeleteImages: (List<BaguaWish.Image>) -> Unit,
    private val preview: BaguaWish.Image,
    private val showImagePreview: MutableState<BaguaWish.Image?>,
) : () -> Unit {

    override fun invoke() {
        // The callback takes a list, so the single image is wrapped as a one-element list.
        onDeleteImages(listOf(preview))
        showImagePreview.value = null
    }
}
