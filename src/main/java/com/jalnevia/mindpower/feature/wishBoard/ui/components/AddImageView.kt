/*
 * Draws a square prompt for adding images: a round pink button with no icon, centered, with a
 * white caption below it. Only a tap on the button calls onClick, and the caller's modifier is
 * applied before the square sizing.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.feature.wishBoard.R

@Composable
fun AddImageView(onClick: () -> Unit, modifier: Modifier = Modifier) {

    // fillMaxWidth followed by aspectRatio(1f) makes the height equal the width, so a 300dp-wide
    // slot becomes 300 by 300.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty content lambda leaves the button blank, so only its circle shape and
            // AppPink fill show.
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier.size(64.dp),
                shape = CircleShape,
                containerColor = AppPink
            ) {}
            Spacer(modifier = Modifier.height(22.dp))
            // The caption comes from the feature's string resources, so it follows the device
            // locale.
            Text(text = stringResource(R.string.wish_board_add_images),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center)
        }
    }
}
