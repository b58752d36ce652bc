/*
 * Draws one reminder row that the user can drag left to uncover a pink delete strip fixed
 * underneath it. A swipeable state with three anchors sets the horizontal offset of the dark
 * foreground column, while the pink box behind it stays in place. Tapping the row calls onClick.
 * Tapping the uncovered strip snaps the row closed and calls onActionDelete, and a swipe that
 * settles at the full-screen anchor also calls onActionDelete.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.Black1C
import com.jalnevia.mindpower.feature.profile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A caller's modifier replaces the default 56 dp height and full width entirely, so a caller
 * passing its own must size the row itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReminderItemView(
    modifier: Modifier = Modifier
        .height(56.dp)
        .fillMaxWidth(),
    onClick: () -> Unit,
    onActionDelete: () -> Unit,
    text: String,
    time: String?,
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp.dp
    // The state's value is the anchor index 0, 1 or 2, and it starts closed at 0.
    val swipeableState = rememberSwipeableState(0)
    val density = LocalDensity.current
    val revealWidth = 90.dp
    // Anchors are placed in pixels, so both widths are converted; at density 2.0, 90 dp becomes
    // 180 px and a 400 dp screen becomes 800 px, giving anchors at 0, -180 and -800.
    val revealWidthPx = with(density) { revealWidth.toPx() }
    val screenWidthPx = with(density) { width.toPx() }
    // Anchors: closed, delete action revealed, swiped across the whole screen
    val anchors = mapOf(0f to 0, -revealWidthPx to 1, -screenWidthPx to 2)
    // The LaunchedEffect with a null key starts once when this branch enters composition and does
    // not restart on recomposition. It is cancelled if the value leaves 2. The state is not reset
    // here, so the row stays swiped out.
    if (swipeableState.currentValue == 2) {
        LaunchedEffect(null) {
            onActionDelete()
        }
    }
    Box(
        modifier
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                thresholds = { _, _ ->
                    FractionalThreshold(0.5f)
                },
                orientation = Orientation.Horizontal,
            )
            .background(AppPink)
    ) {
        // The strip fills the whole box, but the foreground column is drawn after it and covers
        // it. Only the part exposed by the offset can be seen or tapped. snapTo is a suspend call,
        // so it is launched, and onActionDelete runs without waiting for it.
        Box(
            modifier = Modifier
                .clickable(
                    onClick = {
                        coroutineScope.launch { swipeableState.snapTo(0) }
                        onActionDelete()
                    }
                )
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // End alignment with 16 dp end padding keeps the label at the right edge, inside the
            // 90 dp area that the first anchor reveals.
            Text(
                text = stringResource(id = R.string.reminder_delete),
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                color = Color.Black,
                style = MaterialTheme.typography.h3
            )
        }
        Column(
            modifier = Modifier
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .fillMaxSize()
                .background(Black1C),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = onClick
                    )
                    .fillMaxSize()
                    .padding(start = 30.dp, end = 17.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = text,
                    color = Color.White,
                    style = MaterialTheme.typography.h3
                )
                // A null time shows the notification-off string instead.
                Text(
                    text = time ?: stringResource(id = R.string.notification_off),
                    color = Color.White,
                    style = MaterialTheme.typography.h3
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_navigate_next),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = Color.Black)
            )
        }
    }
}
