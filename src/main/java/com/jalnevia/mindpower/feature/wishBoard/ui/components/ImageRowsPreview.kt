/*
 * Shows three image rows in a scaffolded lazy list: two fixed samples and one interactive row
 * whose two selection flags are held in remembered state. Clicking either image of the interactive
 * row flips its flag, so the selected and unselected looks can be checked by hand.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.components

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.core.model.utils.ImageMock

/**
 * Sample list of image items built from mock images.
 */
internal val imageRowsPreview = @Composable {
    // Starts true, so the interactive item first renders as selected; its first click flips it.
    val isFirstImageSelected = remember { mutableStateOf(true) }
    // Starts false, so the two images begin in opposite states, and one click on each swaps them.
    val isSecondImageSelected = remember { mutableStateOf(false) }
    // remember keeps each parsed Uri across recompositions; each image calls ImageMock.imageUrl()
    // separately.
    val image1 = remember { mutableStateOf(Uri.parse(ImageMock.imageUrl())) }
    val image2 = remember { mutableStateOf(Uri.parse(ImageMock.imageUrl())) }

    Scaffold { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // The static samples are typed as LazyItemScope extensions so they can be passed
            // directly as item content.
            item(content = twoImageRowSample)
            // The one-image sample follows the two-image one, so both row layouts appear above the
            // interactive row.
            item(content = oneImageRowSample)
            item {
                // Only this item is stateful: its callbacks toggle the remembered flags, which
                // recomposes it with the new values.
                LazyColumnItemExtension(
                    onFirstClick = { isFirstImageSelected.value = !isFirstImageSelected.value },
                    onFirstLongClick = {},
                    image1 = image1.value,
                    isFirstSelected = isFirstImageSelected.value,
                    onSecondClick = { isSecondImageSelected.value = !isSecondImageSelected.value },
                    image2 = image2.value,
                    isSecondSelected = isSecondImageSelected.value,
                    isSelectionMode = true,
                )
            }
        }
    }
}
