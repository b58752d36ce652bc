/*
 * Shows a full-width square AddImageView as a lazy list item and gives it a click action that
 * opens the image-only photo picker through the held launcher. The launcher's result type is a
 * list of URIs, so several images can come back to whoever registered it.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnevia.mindpower.feature.wishBoard.ui.components.AddImageView

class AddImageItem(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // aspectRatio(1f) sets the height equal to the filled width, so the tile stays square.
        AddImageView(
            onClick = MultipleMediaPickAction(launcher),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f))
    }
}
