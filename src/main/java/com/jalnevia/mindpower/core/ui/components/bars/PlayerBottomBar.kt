/*
 * Renders a black mini player bar whose content can be dragged down by 200 dp, showing a title, an
 * optional description, a play or pause icon and a progress slider. Every value and callback comes
 * from a PlayerBottomBarItem. Its swipe state drives both the drag gesture on the outer Box and
 * the offset of the inner Column, so the content follows the finger. Taps reach onPlayerClick or
 * onMediaControlClick, and slider moves reach onChangePosition.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.components.PlayerSlider
import com.jalnevia.mindpower.core.ui.theme.blackB3
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerBottomBar(playerBottomBarItem: PlayerBottomBarItem) {

    val height = with(LocalDensity.current) { 200.dp.toPx() } // swipe distance in pixels between the two anchors
    // Offset 0 px maps to state 0 and the full height maps to state 1. A slow release past 30% of
    // that distance lands on the other anchor; at density 2.625 the height is 525 px, so the
    // cut-off is about 157 px. When swipeEnable is false, the drag is ignored but the current
    // offset still applies.
    Box(
        modifier = Modifier
            .swipeable(
                state = playerBottomBarItem.swipeState,
                anchors = mapOf(0f to 0, height to 1),
                thresholds = { _, _ -> FractionalThreshold(0.3f) },
                orientation = Orientation.Vertical,
                enabled = playerBottomBarItem.swipeEnable
            )
            .background(Color.Black),
    ) {
        // The offset is rounded to whole pixels and moves only this Column, so the black Box
        // background shows behind it as it slides down.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .offset { IntOffset(0, playerBottomBarItem.swipeState.offset.value.roundToInt()) }
                .fillMaxWidth()
                .background(blackB3)
                .padding(start = 17.dp, top = 20.dp, end = 17.dp, bottom = 12.dp)
                .clickable(onClick = playerBottomBarItem.onPlayerClick),
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text all the width left over by the icon, which keeps the
                // icon at the row's end.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 18.dp)
                ) {
                    Text(
                        text = playerBottomBarItem.name,
                        style = MaterialTheme.typography.h3
                    )
                    // The second line of text is drawn only when a description is present.
                    if (playerBottomBarItem.description != null) {
                        Text(
                            text = playerBottomBarItem.description,
                            style = MaterialTheme.typography.h5
                        )
                    }

                }
                // The pause glyph shows while isPlay is true and the play glyph shows otherwise.
                val painter = if (playerBottomBarItem.isPlay) painterResource(id = R.drawable.ic_pause)
                else painterResource(id = R.drawable.ic_play)
                // Clickable is placed before padding, so the padding is part of the tap area. A
                // tap on the icon is taken by this handler rather than the Column's onPlayerClick.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .clickable(onClick = playerBottomBarItem.onMediaControlClick)
                        .padding(end = 17.dp, bottom = 7.dp)
                )
            }
            // The arguments are positional, so their order must match PlayerSlider's parameters.
            PlayerSlider(
                playerBottomBarItem.currentTime, playerBottomBarItem.duration,
                playerBottomBarItem.position, playerBottomBarItem.onChangePosition
            )
        }
    }
}

@Preview(heightDp = 200)
@Composable
private fun PlayerBottomBarPreview() {
    // The preview draws only the theme and no bar content.
    MindPowerTheme {
    }
}
