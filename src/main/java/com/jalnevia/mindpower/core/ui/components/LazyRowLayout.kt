/*
 * Draws a titled section: a header row with a title, a label and a next-arrow icon, above a
 * horizontally scrolling lazy row. The header invokes onClick, and the caller's content lambda
 * supplies the row's items.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

/**
 * Used as content padding, so the first item starts inset by 9dp, yet items can still scroll
 * through that space.
 */
private val lazyStartPadding = 9.dp

/**
 * modifier applies only to the outer Column. With the default empty onClick the header is still
 * clickable but does nothing.
 */
@Composable
fun LazyRowLayout(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before clickable, so the 17dp and 12dp side margins lie outside the click
        // area. heightIn keeps the header at least 50dp tall.
        Row(
            Modifier
                .padding(
                    start = 17.dp,
                    end = 12.dp
                )
                .clickable(onClick = onClick)
                .heightIn(min = 50.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes all leftover width, which pushes the label and icon to the right
            // end, while wrapContentWidth keeps the title left-aligned.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.Start),
                color = Color.White,
                style = MaterialTheme.typography.h2
            )
            Text(
                text = stringResource(id = R.string.md_all),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )
            // size comes before padding, so the 4dp top padding falls inside the 22dp box and
            // nudges the arrow down.
            Icon(
                painter = painterResource(id = R.drawable.ic_navigate_next),
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .padding(top = 4.dp),
                tint = Color.White
            )
        }
        // The caller's content runs in LazyListScope to add items.
        LazyRow(
            contentPadding = PaddingValues(
                start = lazyStartPadding
            ),
            content = content
        )
    }
}

@Preview
@Composable
fun LazyRowLayoutPreview() {
    MindPowerTheme {
    }
}
