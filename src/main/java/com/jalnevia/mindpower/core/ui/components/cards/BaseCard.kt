/*
 * Draws clickable content cards in Jetpack Compose. Each card is an image loaded by Coil, with a
 * 14dp badge row over its top (category icon, optional favorite heart, optional lock), an optional
 * "new" label, and a title and text line below. The first BaseCard overload reads a BaseCardItem
 * and picks the image shape, lesson-count label, shadow strips and text line limits from
 * lessonSize and fromCategoryDetails. The two BaseCardItemUri overloads always use a square image,
 * and the second adds a percentage progress ring. Every image shows ShimmerBox while loading and
 * on error, and each tap calls the item's onClick.
 */
package com.jalnevia.mindpower.core.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.gray24
import com.jalnevia.mindpower.core.ui.theme.grayF2
import com.jalnevia.mindpower.core.ui.theme.grayFF
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.jalnevia.mindpower.core.ui.theme.whiteF2
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Upper bound on lines for both the title and the text in the BaseCardItem card, but only when
 * limitRows is true.
 */
private const val MAX_ROWS = 2

/**
 * lessonSize is nullable and -1 is a marker value, so three cases differ. With -1 the card gets a
 * square image, no shadow, no label and unlimited lines. With 5 it gets a full-width 150dp image,
 * a "5" lessons label, the shadow strips and two-line limits. With null it gets a 150dp image
 * (unless fromCategoryDetails), the shadow, no label and unlimited lines. With 0 it gets a 150dp
 * image, the shadow and line limits but no label.
 */
@Composable
fun BaseCard(baseCardItem: BaseCardItem) {
    // clickable is chained after the caller's modifier, so the tap area matches whatever size and
    // padding the caller set on the item.
    Column(
        modifier = baseCardItem.modifier.clickable { baseCardItem.onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children of this Box are stacked in order, so the badge row and labels declared after
        // the image are drawn over it.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // A square image is chosen for the -1 marker or for category details; every other
            // lessonSize, including null, gets a fixed 150dp height across the full width.
            val imageModifier = if (baseCardItem.lessonSize == -1 || baseCardItem.fromCategoryDetails) {
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(1f)
            } else {
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .height(150.dp)
            }
            // Loading and error use the same ShimmerBox, so a failed load stays on the shimmer
            // instead of showing an error image; Crop fills the clipped bounds and trims overflow.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(baseCardItem.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = imageModifier,
                loading = { ShimmerBox() },
                error = { ShimmerBox() },
                contentScale = ContentScale.Crop
            )
            // Pinned to the top of the image with 5dp inset and a fixed 14dp height; children that
            // use fillMaxHeight plus aspectRatio(1f) become 14dp squares.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(5.dp)
                    .height(14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Category badge: a dark circle holding the item's own drawable, tinted white and
                // padded 2dp so it sits inside the circle.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(color = gray24),
                    contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = baseCardItem.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(2.dp),
                        tint = Color.White
                    )
                }
                // The weighted Spacer takes all free width, pushing the category badge to the left
                // edge and the favorite and lock icons to the right.
                Spacer(modifier = Modifier.weight(1f))
                // Color.Unspecified keeps the drawable's own colors rather than tinting it.
                if (baseCardItem.favorite) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_border_like),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                // The lock uses the same 14dp dark circle as the category badge; when the card is
                // also a favorite, the lock appears right of the heart.
                if (baseCardItem.locked) {
                    Box(modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(color = gray24),
                        contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
            // Aligned bottom-start with 10dp padding, the same corner the lessons label uses.
            if (baseCardItem.isNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new_label),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomStart)
                )
            }
            // The elvis turns null into 0, so the non-null assertion below is reached only for a
            // positive lessonSize. Because this label is declared after the new label, it is drawn
            // on top when both show.
            if ((baseCardItem.lessonSize ?: 0) > 0) {
                LabelOfNumberOfLessons(
                    baseCardItem.lessonSize!!,
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(6.dp)
                )
            }
        }
        // Mirrors the image choice above: the shadow strips appear only under the 150dp wide
        // image, never under the square one.
        if (baseCardItem.lessonSize != -1 && !baseCardItem.fromCategoryDetails) {
            CardShadow()
        }
        // Cards with a known lesson count are limited to MAX_ROWS lines of text
        val limitRows = baseCardItem.lessonSize != null && baseCardItem.lessonSize != -1
        // Title sits 8dp below the image; overflow and maxLines switch together, so limited rows
        // end in an ellipsis.
        Text(
            text = baseCardItem.title,
            modifier = Modifier.padding(top = 8.dp),
            color = whiteF2,
            style = MaterialTheme.typography.h4,
            overflow = if (limitRows) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (limitRows) MAX_ROWS else Int.MAX_VALUE,
        )
        // Body text follows the title with no extra gap and obeys the same line limit.
        Text(
            text = baseCardItem.text,
            color = grayF2,
            style = MaterialTheme.typography.h4,
            overflow = if (limitRows) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (limitRows) MAX_ROWS else Int.MAX_VALUE,
        )
    }
}

/**
 * White rounded pill showing the lesson count. The count is formatted into the lessons_label
 * string resource, and the caller places the pill through modifier.
 */
@Composable
fun LabelOfNumberOfLessons(
    numberOfLessons: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its alignment and outer padding apply outside the
    // white background. The inner padding after background keeps the white behind the text's
    // margin.
    Box(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(2.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fixed 8sp medium sans-serif text, independent of the theme typography.
        Text(
            text = stringResource(id = R.string.lessons_label, numberOfLessons),
            style = TextStyle(
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                fontSize = 8.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Card for a BaseCardItemUri. The image is always square, with no lessons label, shadow or line
 * limit, so long titles and text wrap without bound.
 */
@Composable
fun BaseCard(baseCardItemUri: BaseCardItemUri) {
    Column(modifier = baseCardItemUri.modifier.clickable { baseCardItemUri.onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // The image source comes from the item's image property instead of an imageUrl;
            // loading and error again fall back to ShimmerBox.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(baseCardItemUri.image)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(1f),
                loading = { ShimmerBox() },
                error = { ShimmerBox() },
                contentScale = ContentScale.Crop
            )
            // Same badge row as the BaseCardItem card: category circle on the left, favorite and
            // lock pushed right by the weighted Spacer.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(5.dp)
                    .height(14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(color = gray24),
                    contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = baseCardItemUri.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(2.dp),
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                if (baseCardItemUri.favorite) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_border_like),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                if (baseCardItemUri.locked) {
                    Box(modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(color = gray24),
                        contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
            // New label at the bottom-start corner; nothing else is drawn there in this overload.
            if (baseCardItemUri.isNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new_label),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomStart)
                )
            }
        }
        // Title is 8dp below the image, and the text directly beneath has no padding or line
        // limit.
        Text(
            text = baseCardItemUri.title,
            modifier = Modifier.padding(top = 8.dp),
            color = whiteF2,
            style = MaterialTheme.typography.h4,
        )
        Text(text = baseCardItemUri.text, color = grayF2, style = MaterialTheme.typography.h4)
    }
}

/**
 * Same layout as the BaseCardItemUri card plus an optional progress ring over the image center.
 * The body text here gets an extra 4dp top gap.
 */
@Composable
fun BaseCard(baseCardItemUri: BaseCardItemUri, progression: Int? = null) {
    Column(modifier = baseCardItemUri.modifier.clickable { baseCardItemUri.onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(baseCardItemUri.image)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(1f),
                loading = { ShimmerBox() },
                error = { ShimmerBox() },
                contentScale = ContentScale.Crop
            )
            // The overlay is drawn only for a positive progression; null, 0 or negative values
            // show a plain image.
            if (progression != null && progression > 0) {
                // fillMaxSize(0.34f) sizes the ring's backdrop to 34% of the image box, and
                // aspectRatio keeps it square, so the grayFF CircleShape background is a true
                // circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(0.34f)
                        .aspectRatio(1f)
                        .background(grayFF, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Progress is given as a 0..1 fraction: progression 45 becomes 45 / 100 =
                    // 0.45, drawing just under half the ring in white with a 1dp stroke that fills
                    // the backdrop.
                    CircularProgressIndicator(
                        (progression.toDouble() / 100).toFloat(),
                        Modifier.fillMaxSize(),
                        Color.White,
                        strokeWidth = 1.dp
                    )
                    // The raw percentage, for example "45%", is centered over the ring by the
                    // Box's contentAlignment.
                    Text(
                        text = "$progression%",
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }
            }
            // Badge row identical to the other overloads; it is declared after the progress
            // overlay, so it draws above it where they meet.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(5.dp)
                    .height(14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(color = gray24),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = baseCardItemUri.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(2.dp),
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                if (baseCardItemUri.favorite) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_border_like),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                if (baseCardItemUri.locked) {
                    Box(modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .background(color = gray24),
                        contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
            if (baseCardItemUri.isNew) {
                Image(
                    painter = painterResource(R.drawable.ic_new_label),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomStart)
                )
            }
        }
        Text(
            text = baseCardItemUri.title,
            modifier = Modifier.padding(top = 8.dp),
            color = whiteF2,
            style = MaterialTheme.typography.h4,
        )
        // Unlike the previous overload, the body text gets a 4dp top gap.
        Text(
            text = baseCardItemUri.text,
            modifier = Modifier.padding(top = 4.dp),
            color = grayF2,
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * Shared loading and error content for the card images: a Box whose placeholder is always visible,
 * painted in shimmerColor with an animated shimmer highlight.
 */
@Composable
private fun ShimmerBox() {
    Box(
        modifier = Modifier
            .placeholder(
                visible = true,
                color = shimmerColor,
                highlight = PlaceholderHighlight.shimmer(),
            )
    )
}

/**
 * Two faint strips under the wide card image that suggest stacked cards behind it. The first is
 * 98% wide at 20% white and starts at the left; the second is 94% wide at 10% white and is
 * centered. Each strip is 4dp tall, and the widths are fractions of the width this Column
 * receives.
 */
@Composable
fun CardShadow(
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.98f)
                .height(4.dp)
                .background(Color.White.copy(alpha = 0.2F))
                .clip(RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(0.94f)
                .height(4.dp)
                .background(Color.White.copy(alpha = 0.1F))
                .clip(RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
                .align(Alignment.CenterHorizontally)
        )

    }
}

/**
 * Studio preview of the BaseCardItem card with lock, favorite and new label all on. MindPowerTheme
 * is needed so that the MaterialTheme typography used by the text resolves to the app's styles.
 */
@Composable
@Preview
private fun MeditationDetailPreview() {
    MindPowerTheme {
        BaseCard(
            baseCardItem = BaseCardItem(
                imageUrl = "",
                icon = R.drawable.ic_music,
                locked = true,
                favorite = true,
                isNew = true,
                title = "card title",
                text = "card text",
                modifier = Modifier,
                onClick = {}
            )
        )
    }
}
