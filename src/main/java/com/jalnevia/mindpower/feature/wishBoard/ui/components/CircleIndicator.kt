/*
 * Two labels share the White33F8 background and centred white text: a rounded capsule whose width
 * follows its text, and a fixed 36 dp circle with smaller type.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.White33F8

/**
 * Pill under the compass pager with the world side of the sphere on the current page.
 */
@Composable
fun CircleIndicator(text: String, modifier: Modifier = Modifier) {
    // Modifier order matters here. The outer 8 dp vertical padding sits outside the background, so
    // it spaces the pill from its neighbours, while the inner 16 by 6 dp padding is inside the
    // background and sizes the pill around the text. RoundedCornerShape(50) means 50 percent
    // corners, which gives fully round ends.
    Box(
        modifier = modifier
            .padding(vertical = 8.dp)
            .background(White33F8, RoundedCornerShape(50))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Small circle beside the compass with the short world side of a neighbouring sphere.
 */
@Composable
fun CircleShortIndicator(text: String, modifier: Modifier = Modifier) {
    // The fixed 36 dp size sets the circle no matter how long the text is, so longer text is not
    // given more room.
    Box(
        modifier = modifier
            .size(36.dp)
            .background(White33F8, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}
