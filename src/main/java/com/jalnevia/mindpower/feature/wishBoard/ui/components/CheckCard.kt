/*
 * Draws one selectable list row: a cropped square picture, white text and a check-mark slot, with
 * a thin divider line underneath. The card keeps no state of its own. The caller's isCheck decides
 * both the background tint and whether the check icon shows, and a tap only calls onClick. The
 * caller must therefore change isCheck for the row to change how it looks.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.White33F8

/**
 * When no checkColor is given, the background used for a checked row is the theme's checkColor.
 */
@Composable
fun CheckCard(
    onClick: () -> Unit,
    @DrawableRes image: Int,
    text: String,
    isCheck: Boolean,
    checkColor: Color = com.jalnevia.mindpower.core.ui.theme.checkColor,
) {
    // Both branches set the same 80 dp height and full width, so only the background differs
    // between them. Because clickable comes after the sizing, the whole 80 dp area responds to
    // taps.
    Column(
        Modifier
            .then(
                if (isCheck) {
                    Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .background(checkColor)
                } else {
                    Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                }
            )
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is 79 dp tall so that, with the 1 dp divider below it, the two exactly fill the
        // 80 dp column. The 10 dp top and bottom padding leaves 59 dp inside, which fits the 54 dp
        // image.
        Row(
            Modifier
                .height(79.dp)
                .fillMaxWidth()
                .padding(start = 17.dp, top = 10.dp, end = 27.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text whatever width is left after the 54 dp image and the 24 dp
            // check slot, so the slot stays pinned to the end.
            Text(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall,
                text = text
            )
            // The 24 dp slot is kept even when unchecked, so the text width does not change when
            // the selection toggles.
            Box(
                Modifier
                    .height(54.dp)
                    .width(24.dp),
                contentAlignment = Alignment.Center
            ) {
                if (isCheck) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // The 1 dp divider is drawn whether or not the row is checked.
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(White33F8)
        )
    }
}
