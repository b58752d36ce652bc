/*
 * Provides a sample one-image list row with empty click handlers, drawn through
 * LazyColumnItemExtension inside a lazy item scope.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.utils.ImageMock

/**
 * Selection mode stays off, and the image URI is parsed again each time this lambda composes.
 */
internal val oneImageRowSample: @Composable LazyItemScope.() -> Unit = {
    LazyColumnItemExtension(
        onFirstClick = {},
        onFirstLongClick = {},
        image1 = Uri.parse(ImageMock.imageUrl()),
        isSelectionMode = false,
    )
}
