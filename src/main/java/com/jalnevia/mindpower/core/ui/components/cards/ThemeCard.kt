/*
 * Draws a tappable theme card: an image loaded asynchronously from a URL above the theme's name,
 * with a white border when the card is selected. While the image loads, a shimmer placeholder
 * shows; a failed load shows a bundled vector drawable instead. ThemeCardPlaceholder draws a
 * shimmering box of the same width and aspect ratio, so it can stand in for a card before its data
 * exists. Both derive the card width from the current screen width, so they line up when used
 * together.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Taps anywhere in the column, image or name, run onClick. The card keeps no selection state of
 * its own, so the caller must pass the new isSelected value after a tap for the border to change.
 */
@Composable
fun ThemeCard(
    onClick: () -> Unit,
    name: String,
    imageUrl: String? = null,
    isSelected: Boolean = false,
) {

    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Takes 48dp off the screen width and divides the rest by 2.2, so about two cards fit across
    // with part of a third showing. On a 360dp screen this gives (360 - 48) / 2.2 ≈ 141.8dp.
    val widthDp = (screenWidth.dp - 48.dp) / 2.2f
    // An aspect ratio of 0.53 is width over height, so the card is taller than it is wide. At
    // 141.8dp wide it is about 267.6dp tall.
    val modifierThemeCard = Modifier
        .clip(RoundedCornerShape(2.dp))
        .width(widthDp)
        .aspectRatio(0.53f)

    // The border is drawn with the same 2dp rounded shape as the clip, so its corners match the
    // image.
    val selectedModifierThemeCard =
        modifierThemeCard.border(BorderStroke(2.dp, Color.White), RoundedCornerShape(2.dp))

    // Padding comes before clickable, so the 8dp side margins sit outside the tap area.
    Column(modifier = Modifier
        .padding(horizontal = 8.dp)
        .clickable {
            onClick()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

            // The sized and clipped modifier goes on the image itself, so the loading shimmer and
            // the error image are laid out inside the same card bounds. ContentScale.Crop fills
            // the card and cuts off whatever does not fit the 0.53 ratio.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = if (isSelected) selectedModifierThemeCard else modifierThemeCard,
                loading = {
                    ShimmerBox()
                },
                error = {
                    Image(
                        modifier = Modifier,
                        painter = rememberVectorPainter(
                            ImageVector.vectorResource(id = R.drawable.ic_launcher_background)
                        ),
                        contentDescription = null
                    )
                },
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = name,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h3
        )
    }
}

/**
 * Uses the same width formula and 0.53 ratio as ThemeCard, so a list of placeholders takes up the
 * same space as the cards that replace them.
 */
@Composable
fun ThemeCardPlaceholder() {

    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .width((LocalConfiguration.current.screenWidthDp.dp - 48.dp) / 2.2f)
                .aspectRatio(0.53f)
                .clip(RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopCenter
        ) {
            // The inner box fills the sized outer box and is always shown as a shimmer, so it
            // never reveals the light gray background under the placeholder.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .placeholder(visible = true, color = shimmerColor, highlight = PlaceholderHighlight.shimmer())
                    .background(Color.LightGray)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The empty text keeps a line of h5 height under the box, reserving room for the name.
        Text("", style = MaterialTheme.typography.h5)
    }
}

/**
 * Used as the loading slot of the async image while the request is still running.
 */
@Composable
private fun ShimmerBox() {
    Box(
        modifier = Modifier
            .placeholder(visible = true, color = shimmerColor, highlight = PlaceholderHighlight.shimmer())
    )
}



/**
 * Preview of the card with the default isSelected of false, so it has no border.
 */
@Preview(showBackground = true)
@Composable
private fun UnselectedThemeCardPreview() {
    MindPowerTheme {
        ThemeCard(
            onClick = {},
            imageUrl = "https://image.tmdb.org/t/p/w500/toNINQ0MjjIEh4d9YWrNuiip9jO.jpg",
            name = "Bridgerton"
        )
    }
}

/**
 * Preview with isSelected set, showing the 2dp white border around the image.
 */
@Preview(showBackground = true)
@Composable
private fun SelectedThemeCardPreview() {
    MindPowerTheme {
        ThemeCard(
            onClick = {},
            imageUrl = "https://image.tmdb.org/t/p/w500/toNINQ0MjjIEh4d9YWrNuiip9jO.jpg",
            name = "Bridgerton",
            isSelected = true
        )
    }
}
