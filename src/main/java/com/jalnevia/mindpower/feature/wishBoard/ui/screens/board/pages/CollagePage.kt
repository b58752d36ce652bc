/*
 * Shows a collage image full-screen, with a progress indicator while loading and nothing when no
 * image is given. The image sits in a single-item lazy column. Pinch and drag gestures update
 * remembered zoom and offset state, which scales and shifts the image. Taps are mapped to one of
 * nine grid sectors and passed to the caller's callback. The sector lookup relies on the image's
 * size having been recorded at layout before a tap arrives.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun CollagePage(onClick: (Int) -> Unit, collage: Uri?, isLoading: Boolean = true) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        if (isLoading) {
            ProgressIndicator()
        } else {
            // With loading finished but no image, the box stays empty.
            if (collage != null) {
                ZoomableImage(collage, onClick)
            }
        }
    }
}

@Composable
fun ZoomableImage(uri: Uri, onSectorClick: (Int) -> Unit) {
    // Starts zoomed in at 2x and shifted 400 pixels down. These values are kept across
    // recompositions.
    var zoom by remember { mutableStateOf(2f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(400f) }

    val configuration = LocalConfiguration.current
    // Screen size is in dp and is used directly, multiplied by zoom, as the bound for the pixel
    // offsets.
    val screenWidth = configuration.screenWidthDp.toFloat()
    val screenHeight = configuration.screenHeightDp.toFloat()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 64.dp),
    ) {
        item {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                    .graphicsLayer(scaleX = zoom, scaleY = zoom)
                    .pointerInput(Unit) {
                        // Each gesture event multiplies zoom and clamps it to 1..4. While zoom is
                        // above 1, the pan is scaled by zoom and added to the offsets. For
                        // example, at zoom 2 a pan of 10 in x moves offsetX by 20, clamped to plus
                        // or minus screenWidth times 2. Once zoom is back at 1, both offsets reset
                        // to 0.
                        detectTransformGestures { _, pan, gestureZoom, _ ->
                            zoom = (zoom * gestureZoom).coerceIn(1f, 4f)
                            if (zoom > 1) {
                                // With rotation fixed at zero, cos is 1 and sin is 0, so the pan
                                // passes through unrotated.
                                val rotation = 0.0
                                val panX = pan.x * zoom
                                val panY = pan.y * zoom

                                offsetX = (offsetX + (panX * cos(rotation) - panY * sin(rotation)).toFloat()).coerceIn(
                                    -screenWidth * zoom, screenWidth * zoom
                                )
                                offsetY = (offsetY + (panX * sin(rotation) + panY * cos(rotation)).toFloat()).coerceIn(
                                    -screenHeight * zoom, screenHeight * zoom
                                )
                            } else {
                                offsetX = 0f
                                offsetY = 0f
                            }
                        }
                    }
            ) {
                // These are plain locals, not state. They are captured by both lambdas below,
                // written at layout and read on tap, and they stay 0 until the first layout.
                var w = 0
                var h = 0

                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            w = coordinates.size.width
                            h = coordinates.size.height
                        }
                        .pointerInput(Unit) {
                            // The tap position is in the image's own coordinates, the same space
                            // as the size recorded above.
                            detectTapGestures(
                                onTap = { offset: Offset ->
                                    val x = offset.x.roundToInt()
                                    val y = offset.y.roundToInt()

                                    val sector = getSector(w, h, x, y)
                                    onSectorClick(sector)
                                }
                            )
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Splits w by h into thirds and returns column plus 3 times row, numbering sectors 0..8 row by
 * row. For w=h=300 and a tap at (250,120), x matches neither 0..100 nor 100..200, so the column is
 * 2. y falls in 100..200, so the row value is 3, giving sector 5. A boundary value such as x=100
 * takes the first range that matches, so it goes to column 0.
 */
fun getSector(w: Int, h: Int, x: Int, y: Int): Int {
    // Определяем сектор (0-8)
    val sectorX = when (x) {
        in 0..w / 3 -> 0
        in w / 3..w / 3 * 2 -> 1
        else -> 2
    }
    // Row values are 0, 3 or 6, so adding the column yields a unique index.
    val sectorY = when (y) {
        in 0..h / 3 -> 0
        in h / 3..h / 3 * 2 -> 3
        else -> 6
    }
    return sectorX + sectorY
}

@Preview(showBackground = true)
@Composable
private fun CollagePreview() {
    MindPowerTheme {
        // isLoading defaults to true, so the preview shows only the progress indicator.
        CollagePage({}, null)
    }
}
