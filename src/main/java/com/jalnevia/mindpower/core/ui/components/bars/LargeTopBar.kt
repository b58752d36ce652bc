package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Black00
import com.jalnevia.mindpower.core.ui.theme.grayFF

/**
 * Draws a top bar that is always 215dp tall below the status bar. A small gray header line and a
 * profile button sit in the top row, and the title is pushed to the bottom edge. The caller
 * handles profile clicks through onProfileClick.
 */
@Composable
fun LargeTopBarWithHeader(
    topHeader: String,
    title: String,
    onProfileClick: () -> Unit,
) {
    // statusBarsPadding comes before height, so the inset is added outside the 215dp. The bar's
    // total height is therefore the status bar inset plus 215dp, and content never slides under
    // the status bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(215.dp)
    ) {
        // The top padding comes before the 56dp height, so the row takes 62dp in total. The
        // horizontal insets of 17dp at the start and 12dp at the end are applied inside that
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .height(56.dp)
                .padding(
                    start = 17.dp,
                    end = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the header text all the width the button leaves free. This pushes
            // the button to the end, and long header text wraps instead of overlapping it.
            Text(
                modifier = Modifier.weight(1f),
                text = topHeader,
                textAlign = TextAlign.Start,
                color = grayFF,
                fontSize = 12.sp,
            )
            // clip comes before background, so the black fill is drawn as a circle rather than a
            // square.
            IconButton(
                onClick = onProfileClick,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Black00)
                    .size(56.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = "Profile",
                        tint = Color.White,
                    )
                }
            )
        }
        // This weighted spacer takes whatever height the row and title leave over. For example,
        // 215dp minus the 62dp row leaves 153dp for the spacer and the title together. The title
        // therefore rests 24dp above the bar's bottom edge, whatever its line count.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.padding(
                start = 17.dp,
                end = 17.dp,
                bottom = 24.dp
            ),
            text = title,
            textAlign = TextAlign.Start,
            color = Color.White,
            style = TextStyle(
                fontSize = 30.sp,
            )
        )
    }
}

/**
 * Unlike the header variant, this bar has no fixed height and grows with its content. The row
 * holds only the profile button, and a description line below the title is optional.
 */
@Composable
fun LargeTopBar(
    title: String,
    description: String,
    onProfileClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .height(56.dp)
                .padding(
                    start = 17.dp,
                    end = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no header text in this row, the spacer alone pushes the profile button to the
            // end.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = onProfileClick,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Black00)
                    .size(56.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = "Profile",
                        tint = Color.White,
                    )
                }
            )
        }
        // The 13dp bottom padding separates the title from the description. When the description
        // is hidden, it becomes the gap to the bar's bottom edge.
        Text(
            modifier = Modifier.padding(
                start = 17.dp,
                end = 17.dp,
                bottom = 13.dp
            ),
            text = title,
            textAlign = TextAlign.Start,
            color = Color.White,
            style = TextStyle(
                fontSize = 30.sp,
            )
        )
        // An empty or whitespace-only description leaves out this text and its 36dp bottom
        // padding, so the bar ends 13dp below the title.
        if (description.isNotBlank()) {
            // The end padding of 12dp matches the top row's end inset rather than the title's
            // 17dp.
            Text(
                modifier = Modifier.padding(
                    start = 17.dp,
                    end = 12.dp,
                    bottom = 36.dp
                ),
                text = description,
                textAlign = TextAlign.Start,
                color = Color.White,
                style = TextStyle(
                    fontSize = 14.sp
                )
            )
        }
    }

}

/**
 * Each preview wraps the bar in MindPowerTheme, so it renders with the app theme.
 */
@Preview(showBackground = true)
@Composable
private fun LargeTopBarWithHeaderPreview() {
    MindPowerTheme {
        LargeTopBarWithHeader(
            topHeader = "Last test: 21 Oct",
            title = "Your top three domains",
            onProfileClick = {},
        )
    }
}

/**
 * Previews the case where a non-blank description is shown under the title.
 */
@Preview(showBackground = true)
@Composable
private fun LargeTopBar2Preview() {
    MindPowerTheme {
        LargeTopBar(
            title = "Your top three domains",
            description = "Last test: 21 Oct",
            onProfileClick = {},
        )
    }
}

/**
 * Previews the path where an empty description skips the description text.
 */
@Preview(showBackground = true)
@Composable
private fun LargeTopBarNoDescPreview() {
    MindPowerTheme {
        LargeTopBar(
            title = "Your top three domains",
            description = "",
            onProfileClick = {},
        )
    }
}
