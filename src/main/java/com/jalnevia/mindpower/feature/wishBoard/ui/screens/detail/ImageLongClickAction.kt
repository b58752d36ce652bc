/*
 * Binds one image to a long-click callback, giving a no-argument action that forwards that image
 * when invoked.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import com.jalnevia.mindpower.core.model.BaguaWish.Image

internal class ImageLongClickAction(
    private val onImageLongClick: (Image) -> Unit,
    private val image: Image
): Function0<Unit> {

    override operator fun invoke() {
        onImageLongClick(image)
    }
}
