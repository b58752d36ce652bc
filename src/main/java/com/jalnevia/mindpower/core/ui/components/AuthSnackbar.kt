/*
 * Draws a Material snackbar holding an icon and a short message in one row, with caller-chosen
 * colors and bottom spacing, plus a themed preview. The single contentColor tints both the icon
 * and the text, so the two always match.
 */
package com.jalnevia.mindpower.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.mainColor

@Composable
fun AuthSnackBar(
    painter: Painter,
    title: String,
    contentColor: Color,
    backgroundColor: Color = Color.White,
    bottomPadding: Dp = 80.dp,
) {
    // Left and right insets are fixed at 16.dp, while the bottom inset comes from bottomPadding
    // (80.dp unless the caller overrides it).
    Snackbar(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = bottomPadding),
        backgroundColor = backgroundColor
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon has 2.dp of space before it and 10.dp after, which separates it from the
            // text.
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.padding(start = 2.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                tint = contentColor
            )
            // The 10.sp size is fixed here rather than taken from theme typography.
            Text(
                text = title,
                color = contentColor,
                fontSize = 10.sp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AuthSnackBarPreview() {
    // The preview leaves backgroundColor and bottomPadding at their defaults: white and 80.dp.
    MindPowerTheme {
        AuthSnackBar(
            painter = painterResource(id = R.drawable.ic_check_circle_outline),
            title = "Welcome to your logged in state",
            contentColor = MaterialTheme.mainColor.greenFalse,
        )
    }
}
