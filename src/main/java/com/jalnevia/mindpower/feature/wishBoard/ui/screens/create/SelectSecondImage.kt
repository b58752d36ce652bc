/*
 * Long-press action for a nullable image that replaces the selection with just that image; when
 * the image is null nothing changes.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class SelectSecondImage(
    private val image: BaguaWish.Image?,
    private val selectedImages: MutableState<List<BaguaWish.Image>>
) : Function0<Unit> {
    override fun invoke() {
        image?.let { selectedImages.value = listOf(it) }
    }
}
