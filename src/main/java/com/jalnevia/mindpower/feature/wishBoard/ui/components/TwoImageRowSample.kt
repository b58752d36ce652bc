/*
 * Provides a sample two-image list row, with both images taken from ImageMock and every click and
 * long-click handler left empty.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.utils.ImageMock

/**
 * Each image makes its own ImageMock.imageUrl() call, and each URI is parsed separately every time
 * this lambda composes.
 */
internal val twoImageRowSample: @Composable LazyItemScope.() -> Unit = {
    LazyColumnItemExtension(
        onFirstClick = {},
        onFirstLongClick = {},
        image1 = Uri.parse(ImageMock.imageUrl()),
        onSecondClick = {},
        onSecondLongClick = {},
        image2 = Uri.parse(ImageMock.imageUrl()),
        isSelectionMode = false,
    )
}
