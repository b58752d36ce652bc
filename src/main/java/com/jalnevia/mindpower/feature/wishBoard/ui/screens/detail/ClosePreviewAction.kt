/*
 * Callable that clears the shared image-preview state when invoked.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ClosePreviewAction(
    private val showImagePreview: MutableState<BaguaWish.Image?>,
) : () -> Unit {

    override fun invoke() {
        // Null means the preview state holds no image.
        showImagePreview.value = null
    }
}
