/*
 * Binds a row's optional second image to a long-click callback; invoking it while that image is
 * null throws NullPointerException.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import com.jalnevia.mindpower.core.model.BaguaWish.Image

internal class SecondImageLongClickAction(
    private val onImageLongClick: (Image) -> Unit,
    private val image: Image?
): Function0<Unit> {

    override operator fun invoke() {
        onImageLongClick(image!!)
    }
}
