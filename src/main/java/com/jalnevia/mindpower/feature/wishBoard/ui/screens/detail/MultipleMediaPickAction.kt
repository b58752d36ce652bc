/*
 * Opens the photo picker limited to images, through a launcher whose result is a list of URIs, so
 * the user can choose several images in one pick.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class MultipleMediaPickAction(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
): Function0<Unit> {

    override operator fun invoke() {
        launcher.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
