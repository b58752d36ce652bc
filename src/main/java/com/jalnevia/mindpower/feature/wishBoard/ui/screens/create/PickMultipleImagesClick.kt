/*
 * Click handler that always launches the multi-select picker limited to images, with no count
 * check; the chosen Uri list goes to the launcher's registered result callback.
 */
package com.jalnevia.mindpower.feature.wishBoard.ui.screens.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class PickMultipleImagesClick(
    private val multipleMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
) : Function0<Unit> {
    override fun invoke() {
        multipleMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
