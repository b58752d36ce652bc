/*
 * Click handler that opens the system photo picker limited to images, choosing the multi-select or
 * single-select launcher by number.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class PickImagesClick(
    private val number: Int,
    private val multipleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val singleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : Function0<Unit> {
    override fun invoke() {
        // Only a number above 1 uses the list launcher; 1, 0 or a negative number falls to the
        // single launcher, which yields one Uri or null.
        if (number > 1) {
            multipleMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            singleMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }
}
