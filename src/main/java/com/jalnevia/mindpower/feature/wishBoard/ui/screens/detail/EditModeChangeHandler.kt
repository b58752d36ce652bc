/*
 * Switches edit mode on or off and empties the image selection either way, so no selection carries
 * across a mode change.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish

internal class EditModeChangeHandler(
    private val isEditMode: MutableState<Boolean>,
    private val selectedImages: MutableState<List<BaguaWish.Image>>
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        isEditMode.value = enabled
        selectedImages.value = emptyList()
    }
}
