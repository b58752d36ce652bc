/*
 * Builds the content lambda for the wish-creation lazy list: a name input, an images header, then
 * either rows of images or an add-images placeholder, then bottom space. Nothing is laid out when
 * the function is called. The returned block runs in LazyListScope each time the list rebuilds its
 * items, and it reads the image count from wishCreateScreenItem at that point. The selection and
 * dialog states are passed through unchanged to each row, so rows and the actions that clear them
 * share the same state objects.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.model.BaguaWish
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.feature.wishBoard.R

fun WishCreateLazyColumnContent(
    wishCreateScreenItem: WishCreateScreenItem,
    multipleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    singleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    selectedImages: MutableState<List<BaguaWish.Image>>,
    showDialog: MutableState<BaguaWish.Image?>,
    number: Int,
): LazyListScope.() -> Unit {
    // Everything below runs only when the caller invokes this lambda inside a LazyColumn or
    // similar scope.
    return {

        item {
            with(WishNameInputItem(wishCreateScreenItem)) { invoke() }
        }

        val imageCount = wishCreateScreenItem.images.size
        // Two images per row, rounded up
        val rowCount =
            if (imageCount % 2 == 0) imageCount / 2 else imageCount / 2 + 1

        item {
            with(
                WishImagesItem(
                    imageCount = imageCount,
                    number,
                    multipleMediaLauncher,
                    singleMediaLauncher
                )
            ) { invoke() }
        }

        // With zero rows the placeholder below takes their place, so the list never shows an empty
        // image area.
        if (rowCount != 0) {

            // Each row gets the whole item and the total count, not a slice. WishImageItems
            // picks the images for its rowIndex.
            items(rowCount) { rowIndex ->
                with(
                    WishImageItems(
                        wishCreateScreenItem = wishCreateScreenItem,
                        imageCount = imageCount,
                        selectedImages = selectedImages,
                        showDialog = showDialog
                    )
                ) { invoke(rowIndex) }
            }
        } else {
            // A square box the full width of the list that centres the add button and its label.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f), contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        FloatingActionButton(
                            onClick = PickMultipleImagesClick(multipleMediaLauncher),
                            modifier = Modifier.size(64.dp),
                            shape = CircleShape,
                            containerColor = AppPink
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
                        }
                        Spacer(Modifier.height(22.dp))
                        Text(
                            text = stringResource(R.string.wish_board_add_images),
                            color = Color.White,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }

        // Adds a fixed 120dp of empty space after the last row or the placeholder, in both
        // branches.
        item {
            Spacer(modifier = Modifier.height(120.dp))
        }

    }
}
