/*
 * Binds one image to a click callback, giving a no-argument action that passes that image when
 * invoked.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import com.jalnevia.mindpower.core.model.BaguaWish.Image

internal class ImageClickAction(
    private val onImageClick: (Image) -> Unit,
    private val image: Image
): Function0<Unit> {

    override operator fun invoke() {
        onImageClick(image)
    }
}
