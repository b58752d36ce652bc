/*
 * Renders the images header of a lazy list and passes MyImagesView a click action that opens a
 * single-image picker, plus a btnVisible flag based on how many images the list holds.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnevia.mindpower.core.model.BaguaWish.Image
import com.jalnevia.mindpower.feature.wishBoard.ui.components.MyImagesView

internal class WishImagesItem(
    private val images: List<Image>,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val count: Int = images.size
        // The picked URI goes to the callback registered with the launcher, not back to this item.
        MyImagesView(
            onClick = SingleMediaPickAction(launcher),
            btnVisible = count in 1..3,
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp))
    }
}
