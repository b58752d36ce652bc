/*
 * Draws a header whose height follows a scroll offset, with an optional cropped background image,
 * the shared TopBar, a large title and a horizontal row of sort buttons. Every value and callback
 * comes from one ScrollableTopBarItem, and the only state kept here is the height animation. The
 * caller has to change scrollOffset or currentSort and recompose before the bar resizes or moves
 * the disabled button.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme

@Composable
fun ScrollableTopBar(scrollableTopBarItem: ScrollableTopBarItem) {
    // Extra height is 56dp times scrollOffset, clamped at zero. For example, an offset of 0.5
    // gives 28dp, and any negative offset gives 0dp. animateDpAsState moves smoothly toward each
    // new target instead of jumping.
    val topBarHeight by animateDpAsState(
        targetValue = maxOf(
            0.dp,
            56.dp * scrollableTopBarItem.scrollOffset
        )
    )
    // The box is never shorter than 208dp. An offset of 0 gives 208dp and an offset of 1 gives
    // 264dp.
    Box(Modifier.height(topBarHeight + 208.dp)) {
        // With a null image nothing is drawn behind the column, so the theme background shows
        // through.
        scrollableTopBarItem.image?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                title = scrollableTopBarItem.title,
                subtitle = scrollableTopBarItem.subtitle,
                onBackClick = scrollableTopBarItem.onBackClick,
            )
            // The weighted spacer takes the leftover height, which keeps the big title and sort
            // row at the bottom of the box as it grows.
            Spacer(Modifier.weight(1f))
            Text(
                text = scrollableTopBarItem.bigTitle,
                style = MaterialTheme.typography.h1,
                modifier = Modifier.padding(17.dp, 8.dp, 17.dp, 4.dp)
            )
            LazyRow(
                modifier = Modifier,
                contentPadding = PaddingValues(start = 17.dp, top = 8.dp, bottom = 8.dp),
                reverseLayout = false,
            ) {
                // Each button reports its list position to onSortClick. The button whose position
                // equals currentSort is disabled and light gray, so clicking the active sort never
                // fires the callback.
                itemsIndexed(scrollableTopBarItem.sortedList) { index, item ->
                    OutlinedButton(
                        onClick = {
                            scrollableTopBarItem.onSortClick(index)
                        },
                        modifier = Modifier.padding(end = 8.dp),
                        enabled = scrollableTopBarItem.currentSort != index,
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = Color.Black,
                            disabledBackgroundColor = Color.LightGray,
                        )
                    ) {
                        // Each sortedList entry is a string resource id.
                        Text(text = stringResource(item), color = Color.Black)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ScrollableTopBarThemePreview() {
    MindPowerTheme {

    }
}
