/*
 * Shows a wish-board pager whose page index, taken modulo 9, selects one of nine spheres, and a
 * compass image that turns as the user pages. CompassPage keeps the target rotation and the last
 * page in remembered state. A LaunchedEffect passes both to getAngle on each page change, and the
 * animated result rotates the compass. The same index, through the left and right wrap helpers,
 * fills the current-sphere label and the labels for its two neighbours.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.board.pages

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishBoard.R
import com.jalnevia.mindpower.feature.wishBoard.Sphere
import com.jalnevia.mindpower.feature.wishBoard.getSphereFromCompass
import com.jalnevia.mindpower.feature.wishBoard.ui.components.CircleIndicator
import com.jalnevia.mindpower.feature.wishBoard.ui.components.CircleShortIndicator
import com.jalnevia.mindpower.feature.wishBoard.ui.components.HorizontalPagerLayout
import com.google.accompanist.pager.rememberPagerState

/**
 * Click callbacks and the wish map go unchanged to HorizontalPagerLayout. This screen only reads
 * pager state to drive the labels and the compass.
 */
@Composable
fun CompassPage(
    onSphereClick: (Int) -> Unit,
    onAddClick: (Int) -> Unit,
    list: Map<Int, BaguaWish>,
) {
    // Start in the middle of a very large page range so the pager can scroll both ways
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2,
    )
    // Target rotation in degrees. getAngle adds to it on each page change, so it keeps growing or
    // shrinking rather than being held within 0 to 360.
    var angle by remember { mutableStateOf(45f) }
    // Starts equal to the pager's initial page. Int.MAX_VALUE / 2 is 1073741823, and its digits
    // sum to 36, so the first sphere index is 0.
    var oldPage by remember { mutableStateOf(Int.MAX_VALUE / 2) }

    // Runs again whenever currentPage changes. The old page must be compared before it is
    // overwritten on the next line, or the direction of the step would be lost.
    LaunchedEffect(pagerState.currentPage) {
        angle = getAngle(angle, pagerState.currentPage % 9, oldPage % 9)
        oldPage = pagerState.currentPage
    }
    // Eases the compass from its old angle to the new target over 1000 ms, so a swipe turns it
    // smoothly.
    val angleAnimated by animateFloatAsState(
        targetValue = angle,
        animationSpec = tween(1000)
    )
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 32.dp)
            ) {
                HorizontalPagerLayout(
                    count = Int.MAX_VALUE,
                    state = pagerState,
                    onSphereClick = onSphereClick,
                    onAddClick = onAddClick,
                    list = list,
                )
            }
            // The same % 9 index drives every label below, so they stay in step with the pager.
            CircleIndicator(stringResource(getCurrentSphere(pagerState.currentPage % 9).worldSide))

            Row(
                modifier = Modifier
                    .navigationBarsPadding()
                    .height(82.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                CircleShortIndicator(
                    stringResource(getLeftSphere(pagerState.currentPage % 9).shortWorldSide),
                    Modifier.padding(bottom = 5.dp)
                )
                Spacer(Modifier.size(20.dp))
                // Empty 162 by 82 dp slot between the side labels, matching the compass width and
                // about half its height.
                Box(
                    Modifier
                        .width(162.dp)
                        .height(82.dp)
                )
                Spacer(Modifier.size(20.dp))
                CircleShortIndicator(
                    stringResource(getRightSphere(pagerState.currentPage % 9).shortWorldSide),
                    Modifier.padding(bottom = 5.dp)
                )
            }
        }

        // Offset by 81 dp, half its 162 dp size, which shifts the compass down by half its height.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 81.dp)
                .size(162.dp)
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.big_compass)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .rotate(angleAnimated)
                    .align(Alignment.BottomCenter)
                    .size(162.dp),
                contentScale = ContentScale.Inside
            )
        }
    }
}

private fun getCurrentSphere(index: Int): Sphere {
    return getSphereFromCompass(index)
}

/**
 * Wraps backward: index 0 has 8 as its left neighbour.
 */
private fun getLeftSphere(index: Int): Sphere {
    return getSphereFromCompass(if (index == 0) 8 else index - 1)
}

/**
 * Wraps forward: index 8 has 0 as its right neighbour.
 */
private fun getRightSphere(index: Int): Sphere {
    return getSphereFromCompass(if (index == 8) 0 else index + 1)
}

@Preview
@Composable
private fun CompassPreview() {
    MindPowerTheme {
        // Preview with no wishes and no-op click handlers.
        CompassPage({}, {}, mapOf())
    }
}

// Rotates the compass by one step per page, with special steps where the 9-page cycle wraps around
private fun getAngle(currentAngle: Float, page: Int, oldPage: Int): Float {
    // Example: moving from index 3 to 4 hits page > oldPage, so 45 becomes 0. Moving from 4 back
    // to 3 adds 45.
    return currentAngle + when {
        page == 8 && oldPage == 0 -> 180f
        page == 0 && oldPage == 8 -> -180f
        // The 7/8 and 8/0 pairs come before the general comparison. Otherwise they would fall
        // through to the plain ±45 step.
        page == 8 && oldPage == 7 -> -135f
        page == 7 && oldPage == 8 -> 135f
        page > oldPage -> -45f
        else -> 45f
    }
}
