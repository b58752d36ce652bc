/*
 * Long-press action that discards any existing selection and makes this one image the only
 * selected entry, which also turns selection mode on.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class ReplaceSelectionWithImage(
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
    private val image: BaguaWish.Image
) : Function0<Unit> {
    override fun invoke() {
        selectedImages.value = listOf(image)
    }
}
