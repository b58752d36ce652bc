/*
 * Renders one row of the image grid, which holds two images per row, so row i shows images 2i and
 * 2i+1. The left slot always has an image and uses ImageSelectClick and ReplaceSelectionWithImage.
 * The right slot may be empty, so it uses the null-tolerant ToggleImageSelection and
 * SelectSecondImage. All four actions share selectedImages and showDialog, so a change made from
 * any slot is read by every row.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.feature.wishBoard.ui.components.LazyColumnItemExtension

internal class WishImageItems(
    private val wishCreateScreenItem: WishCreateScreenItem,
    private val imageCount: Int,
    private val selectedImages: MutableState<List<BaguaWish.Image>>,
    private val showDialog: MutableState<BaguaWish.Image?>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The caller must pass an index where 2 * index is below the number of images, or this
        // lookup throws.
        val leftImage = wishCreateScreenItem.images[index * 2]
        // imageCount decides whether a right slot exists. For example, with index 1 and imageCount
        // 3, position 3 is not below 3, so rightImage is null.
        val rightImage =
            if (imageCount > index * 2 + 1) wishCreateScreenItem.images[index * 2 + 1]
            else null
        // Any non-empty selection puts both slots in selection mode, where taps toggle the
        // selection instead of opening the dialog.
        LazyColumnItemExtension(
            onFirstClick = ImageSelectClick(
                selectedImages = selectedImages,
                image = leftImage,
                showDialog = showDialog
            ),
            onFirstLongClick = ReplaceSelectionWithImage(
                selectedImages = selectedImages,
                image = leftImage
            ),
            image1 = leftImage.uri,
            isFirstSelected = selectedImages.value.contains(leftImage),
            onSecondClick = ToggleImageSelection(
                selectedImages = selectedImages,
                image = rightImage,
                showDialog = showDialog
            ),
            onSecondLongClick = SelectSecondImage(
                image = rightImage,
                selectedImages = selectedImages
            ),
            image2 = rightImage?.uri,
            isSecondSelected = selectedImages.value.contains(rightImage),
            isSelectionMode = selectedImages.value.isNotEmpty()
        )
    }
}
