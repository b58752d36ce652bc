/*
 * Shows one image full screen over a blurred backdrop, with a bottom bar for share and delete.
 * Local state switches the image between a padded fit-to-width view and a cropped view that fills
 * the area, and tapping the space around the image closes the preview through the caller's
 * callback.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.skydoves.cloudy.Cloudy

@Composable
fun ImagePreview(
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeleteClick: () -> Unit,
    image: Uri,
    modifier: Modifier = Modifier
) {
    // Starts false, so the padded view shows first, and each tap on the image flips it.
    var expanded by remember { mutableStateOf(false) }
    // Created once by remember, so it keeps the uri from the first composition even if a later
    // call passes another one.
    var imageState by remember { mutableStateOf(image) }
    Box(modifier = modifier.fillMaxSize()) {
        // Drawn first, so it sits beneath the column and serves as the blurred backdrop at radius
        // 15.
        Cloudy(modifier = Modifier.fillMaxSize(), radius = 15) {}
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1 gives this box all the height the bottom bar leaves. A tap here outside the
            // image runs onCloseClick, while taps on the image go to the image's own clickable.
            Box(
                modifier = Modifier
                    .clickable(onClick = onCloseClick)
                    .weight(1f)
                    .fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                if (expanded) {

                    // Crop fills the whole box, trimming the edges that don't match its aspect
                    // ratio.
                    AsyncImage(
                        modifier = Modifier
                            .clickable { expanded = !expanded }
                            .fillMaxSize(),
                        model = imageState,
                        contentDescription = null,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Scales the image to the width left after 36 dp of padding on each side.
                    AsyncImage(
                        modifier = Modifier
                            .clickable { expanded = !expanded }
                            .padding(36.dp)
                            .fillMaxWidth(),
                        model = imageState,
                        contentDescription = null,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
            // Placed after the weighted box, so it keeps its own measured height at the bottom.
            BottomPhotoBar(
                onShareClick = onShareClick, onDeleteClick = onDeleteClick, 1
            )

        }

    }
}
