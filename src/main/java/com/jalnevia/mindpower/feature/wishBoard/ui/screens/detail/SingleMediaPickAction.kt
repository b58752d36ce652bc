/*
 * Opens the photo picker limited to images, through a launcher whose result is one nullable URI,
 * so the user picks a single image or cancels with none.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class SingleMediaPickAction(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
): Function0<Unit> {

    override operator fun invoke() {
        launcher.launch(
            PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
