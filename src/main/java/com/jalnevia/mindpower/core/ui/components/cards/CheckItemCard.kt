/*
 * Renders a selectable list row in two states. CheckItemCard draws the selected look, with a
 * checkColor background and a white check icon at the end, while UncheckItemCard draws the same
 * layout with neither. Both rows load a remote image from the given string through Coil, show the
 * private ShimmerBox while it loads and the MPIcons.background drawable if it fails, and place the
 * text to its right. Neither composable keeps any selection state; callers pick which one to show,
 * and taps are only reported through onClick.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.checkColor
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Selected variant; the caller decides when to show it instead of UncheckItemCard.
 */
@Composable
fun CheckItemCard(
    onClick: () -> Unit,
    image: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clickable comes before padding so the padded insets are
    // tappable too, and background comes before padding so the color fills behind the insets
    // rather than only behind the content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(color = checkColor)
            .padding(start = 17.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // crossfade fades the loaded bitmap in over the loading slot instead of swapping it in
        // abruptly.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(image)
            .crossfade(true)
            .build()
        // The image is fixed at 54dp square and cropped, so a source of any aspect ratio ends up
        // as a square thumbnail with 4dp rounded corners; the error fallback is clipped to the
        // same corners.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .clip(shape = RoundedCornerShape(4.dp))
                .aspectRatio(1f),
            loading = {
                ShimmerBox()
            },
            error = {
                Image(
                    modifier = Modifier.clip(shape = RoundedCornerShape(4.dp)),
                    painter = painterResource(id = MPIcons.background),
                    contentDescription = null
                )
            },
            contentScale = ContentScale.Crop,
        )
        // The end padding is 4dp here versus 16dp in UncheckItemCard.
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp, end = 4.dp),
            style = MaterialTheme.typography.h3,
        )
        // The weighted spacer takes all leftover width, which pushes the check icon to the row's
        // end even when the text is short.
        Spacer(modifier = Modifier.weight(1f))
        // The icon's 17dp end padding adds to the row's own 16dp end padding, giving 33dp between
        // the icon and the row's edge.
        Icon(
            painter = painterResource(id = MPIcons.check),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 17.dp)
                .size(16.dp),
            tint = Color.White
        )
    }

}

/**
 * Unselected variant, with the same image, text and click handling as CheckItemCard.
 */
@Composable
fun UncheckItemCard(
    onClick: () -> Unit,
    image: String,
    text: String,
    modifier: Modifier = Modifier
) {
    // No background is set, so whatever lies behind the row shows through.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(start = 17.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(image)
            .crossfade(true)
            .build()
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .clip(shape = RoundedCornerShape(4.dp))
                .aspectRatio(1f),
            loading = {
                ShimmerBox()
            },
            error = {
                Image(
                    modifier = Modifier.clip(shape = RoundedCornerShape(4.dp)),
                    painter = painterResource(id = MPIcons.background),
                    contentDescription = null
                )
            },
            contentScale = ContentScale.Crop,
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp, end = 16.dp),
            style = MaterialTheme.typography.h3,
        )
        // With no trailing icon, this spacer only fills the leftover width.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * visible is fixed to true, so this box always shimmers; it only appears while the image is
 * loading.
 */
@Composable
private fun ShimmerBox() {
    Box(
        modifier = Modifier.placeholder(
            visible = true,
            highlight = PlaceholderHighlight.shimmer(), color = shimmerColor
        )
    )
}

@Preview
@Composable
private fun CheckItemCardPreview() {
    // The theme wrapper lets MaterialTheme.typography.h3 resolve to the app's styles in the
    // preview.
    MindPowerTheme() {
        CheckItemCard(
            onClick = {},
            image = "",
            text = "Mindful Walking"
        )
    }
}
