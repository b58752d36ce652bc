/*
 * Draws a tall, image-backed header for a book screen from one ScrollableLargeTopBarItem. A
 * cropped background image fills a black box. A column on top of it holds a 56dp action row, a big
 * title pinned to the bottom, an optional medium title and a small title. The item supplies every
 * text, the image source, the favourite state and both click callbacks, and the composable keeps
 * no state of its own. Shimmer placeholders cover the big and small titles while bitTitle is null
 * or empty.
 */
package com.jalnevia.mindpower.feature.book.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalnevia.mindpower.core.ui.icons.MPIcons
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.shimmerColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Composable
internal fun ScrollableLargeTopBar(scrollableLargeTopBarItem: ScrollableLargeTopBarItem) {

    // The caller's modifier from the item is the base, so the caller sets the size. The black
    // background shows behind the image while it loads or when backgroundImage is null.
    Box(
        modifier = scrollableLargeTopBarItem.modifier
            .background(Color.Black)

    ) {

        // Coil's builder needs an Android context, and the request is rebuilt on each
        // recomposition from the current backgroundImage.
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(scrollableLargeTopBarItem.backgroundImage)
            .crossfade(true)
            .build()

        // Crop scales the image until it covers the whole box and cuts off the overflow, keeping
        // its aspect ratio. The null description leaves it out of accessibility.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The image is drawn behind the status bar, so statusBarsPadding pushes the text column
        // below it.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
        ) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Gives a 48dp touch target with 16dp padding before it and 24dp after it, 88dp in
                // all on the left side of the row.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 24.dp)
                        .size(48.dp)
                        .clickable { scrollableLargeTopBarItem.onBackClick() },
                    contentAlignment = Alignment.Center
                ) {

                    Icon(
                        painter = painterResource(id = MPIcons.back),
                        contentDescription = null,
                        tint = Color.White
                    )

                }

                // weight(1f) takes whatever width is left between the two 88dp side slots, so the
                // centred headline sits in the middle of the row.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = scrollableLargeTopBarItem.headline,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )

                // When isFavorite is null no button is drawn; the elvis branch puts an empty Box
                // with the same 24dp + 48dp + 16dp sizing in its place, so both sides stay 88dp
                // and the headline stays centred.
                scrollableLargeTopBarItem.isFavorite?.let {
                    Box(
                        modifier = Modifier
                            .padding(start = 24.dp, end = 16.dp)
                            .size(48.dp)
                            .clickable { scrollableLargeTopBarItem.onFavoriteClick() },
                        contentAlignment = Alignment.Center
                    ) {

                        // Inside let the value is known to be non-null: true shows the like icon,
                        // false the dislike icon.
                        Icon(
                            painter = painterResource(
                                id = if (scrollableLargeTopBarItem.isFavorite!!) {
                                    MPIcons.like
                                } else {
                                    MPIcons.dislike
                                }
                            ),
                            contentDescription = null,
                            tint = Color.White
                        )


                    }
                } ?: Box(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 16.dp)
                        .size(48.dp)
                )
            }

            // weight(1f) gives this box all the column height left after the row and the lower
            // titles, and BottomStart pins the big title to its bottom, just above the medium
            // title.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.BottomStart
            ) {

                // Shimmer placeholder is shown until the big title is loaded
                Text(
                    text = scrollableLargeTopBarItem.bitTitle ?: "",
                    modifier = Modifier
                        .padding(
                            start = 18.dp,
                            end = 18.dp,
                            bottom = 6.dp
                        )
                        .fillMaxWidth()
                        .placeholder(
                            visible = scrollableLargeTopBarItem.bitTitle.isNullOrEmpty(),
                            color = shimmerColor,
                            shape = RoundedCornerShape(4.dp),
                            highlight = PlaceholderHighlight.shimmer(Color.White)
                        ),
                    color = Color.White,

                    style = MaterialTheme.typography.h1,
                )

            }


            // A null mediumTitle draws nothing and reserves no space, so the big title's box grows
            // by that height.
            scrollableLargeTopBarItem.mediumTitle?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(
                            start = 18.dp,
                            top = 10.dp,
                            end = 18.dp,
                            bottom = 10.dp
                        ),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.h2
                )
            }

            // This placeholder is keyed on bitTitle, not smallTitle, so both titles shimmer and
            // reveal together, even when smallTitle already has text.
            Text(
                text = scrollableLargeTopBarItem.smallTitle,
                modifier = Modifier
                    .padding(
                        start = 18.dp,
                        top = 6.dp,
                        end = 18.dp,
                        bottom = 20.dp
                    )
                    .placeholder(
                        visible = scrollableLargeTopBarItem.bitTitle.isNullOrEmpty(),
                        color = shimmerColor,
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer(Color.White)
                    ),
                color = Color.White,
                style = MaterialTheme.typography.h4,
            )
        }
    }
}

/**
 * Every optional field is null and the strings are empty, so the preview shows the loading look:
 * black background, no favourite button, and shimmer on both titles.
 */
@Preview
@Composable
private fun ScrollableLargeTopBarPreview() {
    MindPowerTheme {
        ScrollableLargeTopBar(
            ScrollableLargeTopBarItem(
                onBackClick = {},
                onFavoriteClick = {},
                isFavorite = null,
                headline = "",
                backgroundImage = null,
                bitTitle = null,
                mediumTitle = null,
                smallTitle = "",
                scrollOffset = 0f,
            )
        )
    }
}
