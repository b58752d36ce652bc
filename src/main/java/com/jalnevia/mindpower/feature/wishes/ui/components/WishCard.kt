/*
 * Draws one wish as a swipeable list row, with all content and callbacks taken from a
 * WishCardItem. A single swipeable state shifts two layers by the same offset: the foreground
 * column and a pink delete panel. As the card moves left, the panel slides in from the right edge.
 * Settling at the far anchor, or tapping the panel, calls the item's delete callback. The card's
 * measured height is fed back into the panel so both layers are the same height.
 */
package com.jalnevia.mindpower.feature.wishes.ui.components

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.core.ui.theme.grayFF
import com.jalnevia.mindpower.core.ui.theme.white33F
import com.jalnevia.mindpower.feature.wishes.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Opt-in is needed because rememberSwipeableState, swipeable and FractionalThreshold belong to the
 * experimental Material swipe API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WishCard(wishCardItem: WishCardItem) {
    // Completed wishes fill the check circle with grayFF, open ones with authInputBorder.
    val checkColor = if (wishCardItem.isCompleted) grayFF else authInputBorder
    // Starts at zero, so the delete panel has no height until the first layout pass reports the
    // card's real size.
    var cardHeight by remember { mutableStateOf(0.dp) }
    // Kept across recomposition for this card only; it is not saved across configuration changes.
    var showMore by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val swipeableState = rememberSwipeableState(0)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    // Anchors are in pixels, so both distances are converted with the current density. For
    // example, at density 2 on a 360dp screen, sizePx is 180 and screenWidthPx is 720, giving
    // anchors 0, -180 and -720.
    val sizePx = with(density) { 90.dp.toPx() }
    val screenWidthPx = with(density) { screenWidth.toPx() }
    // 0: closed, 1: delete action revealed, 2: swiped off the screen
    val anchors = mapOf(0f to 0, -sizePx to 1, -screenWidthPx to 2)

    // The callback runs inside an effect, so it fires once while this branch stays composed rather
    // than on every recomposition.
    if (swipeableState.currentValue == 2) {
        LaunchedEffect(null) {
            wishCardItem.onActionDelete()
        }
    }
    // The outer box owns the drag gesture and the height measurement for both layers.
    // FractionalThreshold(0.5f) sends a released drag on to the next anchor once it passes half
    // the gap, for example beyond -90 px between 0 and -180.
    Box(
        modifier = wishCardItem.modifier
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
            .onGloballyPositioned { layoutCoordinates ->
                with(density) { cardHeight = layoutCoordinates.size.height.toDp() }
                Log.e("CARD", "size=$cardHeight")
            }
    ) {
        Box(
            modifier = Modifier
                .clickable {
                    // snapTo suspends, so the reset to the closed anchor is launched in the
                    // composition's scope, while the delete callback below is called right away.
                    scope.launch {
                        swipeableState.snapTo(0)
                    }
                    wishCardItem.onActionDelete()
                }
                .offset {
                    // The panel starts one pixel past the screen's right edge and moves with the
                    // swipe offset. With the numbers above, at offset -180 its left edge lands at
                    // 721 - 180 = 541 px, so 180 px of pink shows.
                    IntOffset(
                        screenWidth.roundToPx() + 1 + swipeableState.offset.value.roundToInt(), 0
                    )
                }
                .fillMaxWidth()
                .height(cardHeight)
                .background(AppPink),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp),
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h3
            )
        }
        // Shifted by the same offset as the panel, so both layers move together.
        Column(
            modifier = wishCardItem.modifier
                .clickable(onClick = wishCardItem.onClick)
                .offset {
                    IntOffset(swipeableState.offset.value.roundToInt(), 0)
                }
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 14.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        text = wishCardItem.header,
                        style = MaterialTheme.typography.h5
                    )
                    Text(
                        text = wishCardItem.name,
                        style = MaterialTheme.typography.h1
                    )
                    wishCardItem.description?.let {
                        // Its own interaction source and a null indication let the description
                        // toggle without a ripple, separately from the card's click.
                        val interactionSource = remember { MutableInteractionSource() }
                        Column(
                            modifier = Modifier
                                .animateContentSize(animationSpec = tween(100))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { showMore = !showMore }
                                )
                        ) {
                            // Expanded shows the full text, while collapsed cuts it to two lines
                            // with an ellipsis. animateContentSize eases the height change over
                            // 100 ms.
                            if (showMore) {
                                Text(
                                    text = it,
                                    style = MaterialTheme.typography.h3
                                )
                            } else {
                                Text(
                                    text = it,
                                    style = MaterialTheme.typography.h3,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                    }
                }
                // This click handler sits inside the card, so tapping the circle calls
                // onCheckClick instead of the card's onClick.
                Box(
                    modifier = Modifier
                        .clickable(onClick = wishCardItem.onCheckClick)
                        .padding(start = 20.dp, top = 22.dp)
                        .size(19.dp)
                        .clip(CircleShape)
                        .background(checkColor),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = MPIcons.check), contentDescription = null,
                        tint = Color.Black
                    )
                }
            }
            // A 1 dp divider closes each card below its content.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(white33F)
            )
        }
    }
}

@Composable
private fun WishCardPreview() {
    MindPowerTheme {
    }
}
