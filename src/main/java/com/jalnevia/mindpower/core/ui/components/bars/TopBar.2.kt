package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Height of the bar; also the width of the back button slot and of each action slot.
private val TopBarHeight = 56.dp

// Top bar with an optional back button, a title with an optional subtitle, and two action buttons.
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    firstIcon: @Composable () -> Unit = {},
    onFirstClick: () -> Unit = {},
    secondIcon: @Composable () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    // statusBarsPadding comes before height, so the inset is added above the 56dp content instead
    // of being taken from it.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(TopBarHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The 56dp slot is always laid out; it stays empty when onBackClick is null.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(TopBarHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            onBackClick?.let {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        }
        // Padding equals the back slot width on both sides, so the title stays centred whether or
        // not a back button is shown.
        Column(
            modifier = Modifier
                .padding(
                    start = TopBarHeight,
                    end = TopBarHeight,
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null subtitle is skipped, while an empty string still takes a line above the
            // title.
            subtitle?.let {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        }
        // Width 112dp gives the two 56dp action slots; the height part of size is capped by the
        // bar's 56dp height.
        Row(
            modifier = Modifier
                .size(TopBarHeight + TopBarHeight)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both action buttons are always composed; with the defaults they show nothing and
            // clicks do nothing.
            IconButton(
                onClick = onFirstClick,
                content = firstIcon
            )
            IconButton(
                onClick = onSecondClick,
                content = secondIcon
            )
        }
    }
}
