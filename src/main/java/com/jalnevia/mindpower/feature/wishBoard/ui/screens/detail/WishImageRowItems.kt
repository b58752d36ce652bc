/*
 * Renders one row of a two-column image grid inside a lazy list. The row index picks a pair of
 * images, and each image gets its own click and long-click actions plus its selection flag, all
 * passed to LazyColumnItemExtension along with the edit-mode flag.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.BaguaWish.Image
import com.jalnevia.mindpower.feature.wishBoard.ui.components.LazyColumnItemExtension

class WishImageRowItems(
    private val images: List<Image>,
    private val imageCount: Int,
    private val selectedImages: List<Image>,
    private val isEditMode: Boolean,
    private val onImageClick: (Image) -> Unit,
    private val onImageLongClick: (Image) -> Unit
) {

    // Each row shows two images; the second one is absent when the count is odd.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Rows map to list positions in pairs: row 2 uses images 4 and 5, and images must contain
        // firstIndex or indexing throws.
        val firstIndex: Int = index * 2
        val secondIndex: Int = index * 2 + 1
        val firstImage: Image = images[firstIndex]
        // Whether a second image exists depends on imageCount, not images.size: with imageCount 5,
        // row 2 has secondIndex 5, so secondImage is null.
        val secondImage: Image? = if (imageCount > secondIndex) images[secondIndex] else null
        // A null secondImage is never found in selectedImages, so isSecondSelected is false for
        // it.
        LazyColumnItemExtension(
            onFirstClick = ImageClickAction(onImageClick, firstImage),
            onFirstLongClick = ImageLongClickAction(onImageLongClick, firstImage),
            image1 = firstImage.uri,
            isFirstSelected = firstImage in selectedImages,
            onSecondClick = SecondImageClickAction(onImageClick, secondImage),
            onSecondLongClick = SecondImageLongClickAction(onImageLongClick, secondImage),
            image2 = secondImage?.uri,
            isSecondSelected = secondImage in selectedImages,
            isSelectionMode = isEditMode)
    }
}
