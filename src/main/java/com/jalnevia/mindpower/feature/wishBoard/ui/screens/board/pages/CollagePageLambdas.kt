/*
 * Compose preview fixtures for the zoomable collage image. The sample lambda takes the Scaffold's
 * inner padding and shows a ZoomableImage built from a mock image URL, and the preview lambda
 * hosts that sample in a Scaffold.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.core.model.utils.ImageMock

/**
 * The image URI is parsed from the mock URL on each composition, and the sector click handler does
 * nothing.
 */
internal val zoomableImageSample: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues))
    val uri = Uri.parse(ImageMock.imageUrl())
    ZoomableImage(uri = uri, onSectorClick = { })
}

/**
 * Scaffold passes its PaddingValues straight into zoomableImageSample, because that lambda matches
 * the content parameter's type.
 */
internal val collagePagePreview: @Composable () -> Unit = { Scaffold(content = zoomableImageSample) }
