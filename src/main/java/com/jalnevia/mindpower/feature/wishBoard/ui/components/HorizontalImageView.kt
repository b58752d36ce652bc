/*
 * Draws one row of a two-column image grid, with up to two equally wide cells separated by a 12dp
 * gap. LazyColumnItemExtension lays out the cells and hands each cell's click and long-click
 * callbacks, selected flag and image model to ImageCard. ImageCard loads the image with Coil's
 * AsyncImage and, in selection mode, overlays a check badge or an empty ring. Callers own all
 * selection state, and the row only reflects the flags it is given.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.GrayC4
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * The first cell is required, and the second is optional because image2 defaults to null. Its
 * second-cell callbacks default to no-ops, so a row with one image needs only the first cell's
 * handlers and isSelectionMode.
 */
@Composable
fun LazyColumnItemExtension(
    onFirstClick: () -> Unit,
    onFirstLongClick: () -> Unit,
    image1: Any,
    isFirstSelected:  Boolean = false,
    onSecondClick:  () -> Unit = {},
    onSecondLongClick: () -> Unit = {},
    image2: Any? = null,
    isSecondSelected: Boolean = false,
    isSelectionMode: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both boxes splits the width left after the spacer evenly.
        // aspectRatio(0.8f) then sets the height to width divided by 0.8, so a cell 160dp wide is
        // 200dp tall.
        Box(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(0.8f),
            contentAlignment = Alignment.TopStart
        ) {
            ImageCard(onFirstClick, onFirstLongClick, isSelectionMode, isFirstSelected, image1)
        }

        Spacer(modifier = Modifier.width(12.dp))

        // This box is laid out even when image2 is null. That keeps a lone first image at half
        // width instead of stretching it across the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(0.8f),
            contentAlignment = Alignment.TopStart
        ) {
            if (image2 != null) {
                ImageCard(onSecondClick, onSecondLongClick, isSelectionMode, isSecondSelected, image2)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ImageCard(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    image: Any
) {
    // combinedClickable sends a short tap to onClick and a long press to onLongClick over the
    // whole card. Selection mode does not change which callback a gesture triggers.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            ),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // ContentScale.Crop scales the image to cover the card and trims whatever overflows,
            // keeping the centre.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // The selection marks appear only when isSelectionMode is true; otherwise isSelected
            // has no visible effect.
            if (isSelectionMode) {
                if (isSelected) {
                    // This box is drawn after the image and fills the card, so it covers the image
                    // with GrayC4 for selected cells.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(GrayC4))
                    // The check icon is drawn after the gray box, so it stays on top of it.
                    CheckIcon(Modifier.align(Alignment.TopEnd))
                } else {
                    UncheckIcon(Modifier.align(Alignment.TopEnd))
                }
            }
        }
    }
}

@Composable
private fun CheckIcon(modifier: Modifier = Modifier) {
    // Padding comes before size, so the 14dp circle is inset 8dp from the top and end edges
    // instead of shrinking.
    Box(
        modifier = modifier
            .padding(top = 8.dp, end = 8.dp)
            .size(14.dp)
            .background(color = AppPink, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(MPIcons.check),
            contentDescription = null,
            tint = Color.White
        )
    }
}


@Composable
private fun UncheckIcon(modifier: Modifier = Modifier) {
    // The ring uses the same padding and size as CheckIcon, so toggling selection does not move
    // the marker.
    Box(
        modifier = modifier
            .padding(top = 8.dp, end = 8.dp)
            .size(14.dp)
            .border(1.dp, Color.White, CircleShape)
    )
}


@Preview()
@Composable
private fun CardPreview() {
    MindPowerTheme {
        // The preview shows a single-image row with selection mode off, so no markers appear.
        LazyColumnItemExtension(
            onFirstClick = {},
            onFirstLongClick = {},
            image1 = "",
            isFirstSelected = false,
            onSecondClick = {},
            onSecondLongClick = {},
            image2 = null,
            isSecondSelected = false,
            isSelectionMode = false,
        )
    }
}
