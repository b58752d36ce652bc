package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.R

// Height shared by the top bar layouts.
private val TopBarHeight = 56.dp

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onBackClick: (() -> Unit)? = null
) {
    // statusBarsPadding comes before height, so the status bar inset is added on top of the 56dp.
    // The total is the inset plus 56dp, and the content keeps its full 56dp.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .height(TopBarHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The title spans the whole bar width, so it stays centred on the bar and not on the space
        // beside the button. A long title can run under the back button.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = title,
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
        // This square is always laid out, even with no back callback; it is then empty. Because it
        // comes after the title, it is drawn on top of it.
        Box(
            modifier = Modifier
                .size(TopBarHeight)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            // The back button appears only when a callback is given.
            onBackClick?.let {
                IconButton(
                    modifier = Modifier.fillMaxSize(),
                    onClick = onBackClick,
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_navigate_before),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
        }
    }
}

// Top bar with a title, an optional subtitle above it, an optional back button
// on the left and an optional share button on the right.
@Composable
fun TopBarFromWishBoard(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    isShowMenu: Boolean,
    onShareClick: () -> Unit
) {
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        contentAlignment = Alignment.Center
    ) {
        // With a subtitle, both lines are stacked and centred within the same fixed 56dp height.
        if (subtitle != null) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The subtitle is white at half opacity, so it reads as secondary to the title.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = subtitle,
                    style = MaterialTheme.typography.h3,
                    textAlign = TextAlign.Center,
                    color = Color.White.copy(alpha = 0.5f),
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = title,
                    style = MaterialTheme.typography.h3,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = title,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center
            )
        }
        // onShareClick must be passed even when isShowMenu is false; it is then never used.
        if (isShowMenu) {
            Row(
                modifier = Modifier
                    .height(TopBarHeight)
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    modifier = Modifier.size(TopBarHeight),
                    onClick = onShareClick,
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // Declared last, so the back button is drawn above the title and the share row.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(TopBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            onBackClick?.let {
                IconButton(
                    modifier = Modifier.fillMaxSize(),
                    onClick = onBackClick,
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_navigate_before),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TopBarPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = "Wish board",
            onBackClick = {}
        )
        TopBarFromWishBoard(
            modifier = Modifier.fillMaxWidth(),
            title = "Wish board",
            subtitle = "created 18 Jan",
            onBackClick = {},
            isShowMenu = true,
            onShareClick = {}
        )
        TopBarFromWishBoard(
            modifier = Modifier.fillMaxWidth(),
            title = "Wish board",
            subtitle = "created 18 Jan",
            onBackClick = {},
            isShowMenu = false,
            onShareClick = {}
        )
    }
}
