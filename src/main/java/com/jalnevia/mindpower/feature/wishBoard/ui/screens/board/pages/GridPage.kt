/*
 * Lays out nine wish spheres as a three-by-three grid, numbering the cells 0 to 8 row by row and
 * looking each number up in the map of wishes. A cell whose wish has at least one image shows a
 * pager that cycles through those images. A missing wish, or one with no images, shows a labelled
 * add button instead. Taps report the cell number through onClick for filled cells and through
 * onCreateClick for empty ones, and a per-cell delay staggers when each pager starts moving.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.theme.appRed
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.getSphere
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * The keys of list are cell numbers 0 to 8, and keys outside that range are never read.
 */
@Composable
fun WishGridPage(
    onClick: (position: Int) -> Unit,
    onCreateClick: (position: Int) -> Unit,
    list: Map<Int, BaguaWish>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (rowIndex in 0 until 3) {
            // A weight of 1f on each of the three rows and on each of the three cells gives every
            // cell a third of the height and a third of the width.
            Row(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (indexInRow in 0 until 3) {
                    // For example, row 1 and column 2 give 5, which is both the key into list and
                    // the sphere whose name resource is shown.
                    val position = rowIndex * 3 + indexInRow
                    val name = stringResource(position.getSphere().nameId)
                    if (list.containsKey(position)) {
                        list[position]?.let {
                            // A wish that is present but has no images is routed to creation,
                            // because the pager below needs at least one image for its modulo.
                            if (it.images.isNotEmpty()) {
                                SphereView(
                                    onClick = { onClick(position) },
                                    name = name,
                                    images = it.images,
                                    startDelay = position.getStartDelayFormSphere(),
                                    modifier = Modifier.weight(weight = 1f),
                                )
                            } else {
                                EmptySphereView(
                                    modifier = Modifier.weight(weight = 1f),
                                    onClick = { onCreateClick(position) },
                                    name = name,
                                )
                            }
                        }
                    } else {
                        EmptySphereView(
                            modifier = Modifier.weight(weight = 1f),
                            onClick = { onCreateClick(position) },
                            name = name,
                        )
                    }
                }
            }
        }
    }
}

// Staggers when each sphere's slideshow starts
private fun Int.getStartDelayFormSphere(): Long {
    // Cells 0, 4 and 6 wait 1000 ms, cells 2, 5 and 7 wait 2000 ms, and cells 1, 3 and 8 wait
    // none. As a result, each row holds one cell of each delay, so the cells in a row do not turn
    // together.
    return when (this) {
        0 -> 1000
        2 -> 2000
        4 -> 1000
        5 -> 2000
        6 -> 1000
        7 -> 2000
        else -> 0
    }.toLong()
}

@Composable
private fun SphereView(
    onClick: () -> Unit,
    name: String,
    images: List<BaguaWish.Image>,
    startDelay: Long = 0,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(0)
    // Keyed on Unit, the effect starts once when the view enters composition and does not restart
    // when images or startDelay change. It keeps the values from its first launch.
    LaunchedEffect(Unit) {
        // With a single image no loop runs and the pager has exactly one page.
        if (images.size > 1) {
            delay(startDelay)
            yield()
            // The first turn comes 3000 ms after the stagger, so for example cell 2 first moves at
            // 5000 ms.
            delay(3000)
            while (true) {
                // Each turn moves to the next page number. With a page count of Int.MAX_VALUE, the
                // modulo below maps each page number back to an image.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                yield()
                delay(3000)
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.height(25.dp).padding(start = 10.dp, bottom = 4.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            Text(
                text = name,
                color = Color.White,
                fontSize = 8.sp,
                textAlign = TextAlign.Start
            )
        }
        HorizontalPager(
            count = if (images.size > 1) Int.MAX_VALUE else 1,
            modifier = modifier.fillMaxWidth()
                .weight(weight = 1f),
            state = pagerState,
        ) { page ->
            val index = page % images.size
            // The page number wraps onto the image list. For example, with 3 images page 7 shows
            // index 1.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(images[index].uri)
                    .crossfade(true)
                    .build(),
                contentScale = ContentScale.Crop,
                modifier = Modifier.clickable(onClick = onClick).fillMaxSize(),
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws the same 25 dp label header as SphereView, followed by a red circular add button centred
 * in the remaining space.
 */
@Composable
private fun EmptySphereView(
    onClick: () -> Unit,
    name: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.height(25.dp).padding(start = 10.dp, bottom = 4.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            Text(
                text = name,
                color = Color.White,
                fontSize = 8.sp,
                textAlign = TextAlign.Start
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth()
                .weight(weight = 1f),
            contentAlignment = Alignment.Center,
        ) {
            FloatingActionButton(
                onClick = onClick,
                shape = CircleShape,
                containerColor = appRed,
                contentColor = Color.White,
            ) {
                Icon(
                    Icons.Filled.Add,
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * Fills cells 0 and 3 with single-image wishes, so neither one auto-scrolls and the other seven
 * cells show add buttons.
 */
@Preview(showBackground = true)
@Composable
private fun GridPagePreview() {
    MindPowerTheme {
        WishGridPage(onClick = {}, onCreateClick = {}, list = mapOf(
            0 to BaguaWish(id = 0, name = "", sphere = 0, images = listOf(BaguaWish.Image(0, null, Uri.EMPTY))),
            3 to BaguaWish(id = 3, name = "", sphere = 3, images = listOf(BaguaWish.Image(0, null, Uri.EMPTY)))
        ))
    }
}
