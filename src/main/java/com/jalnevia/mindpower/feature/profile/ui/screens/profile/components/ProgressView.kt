/*
 * Draws a tile with a white icon above a text label, centred on a dark gray rounded background.
 * The preview renders one such tile inside the app theme on a black background.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalnevia.mindpower.core.ui.theme.Gray1A
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun ProgressView(@DrawableRes iconId: Int, text: String, modifier: Modifier = Modifier) {
    // Padding comes before aspectRatio and background, so the 1.18 width-to-height ratio and the
    // gray rounded shape apply only to the area inside the padding; a 118 dp wide inner area gets
    // 100 dp of height.
    Box(
        modifier = modifier
            .padding(start = 6.dp, top = 14.dp, end = 6.dp, bottom = 8.dp)
            .aspectRatio(1.18f)
            .background(Gray1A, RoundedCornerShape(14.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription keeps accessibility services from announcing the icon,
            // leaving the label to carry the meaning.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = Color.White
            )
            // The label's size and weight come from the theme's h5 typography rather than being
            // set here.
            Text(
                text = text,
                modifier = Modifier.padding(start = 2.dp, top = 6.dp, end = 2.dp),
                style = MaterialTheme.typography.h5
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun ProgressViewPreview() {
    MindPowerTheme {
        // wrapContentSize lets the tile size itself instead of filling the preview.
        ProgressView(iconId = R.drawable.ic_baseline_fire_24, text = "0 days", Modifier.wrapContentSize())
    }
}
