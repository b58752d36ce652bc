/*
 * Builds the photo source sheet from three lambdas; each starts hiding the shared sheet in the
 * given scope, and the camera and gallery ones then forward to the ProfileContentItem handlers.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the photo picker bottom sheet: each action hides the sheet
 * before the camera or gallery callback runs.
 */
@ExperimentalMaterialApi
class PhotoSheetContent(
    private val scope: CoroutineScope,
    private val profileContentItem: ProfileContentItem,
    private val bottomSheetState: ModalBottomSheetState
) {

    @Composable
    fun ColumnScope.Content() {
        // The three lambdas are passed by position, so their order must match PhotoBottomSheet's
        // parameters.
        PhotoBottomSheet(
            {
                scope.launch { bottomSheetState.hide() }
                // launch does not wait for hide to finish, so this handler runs while the sheet is
                // still closing.
                profileContentItem.onCameraClick.invoke()
            },
            {
                scope.launch { bottomSheetState.hide() }
                profileContentItem.onGalleryClick.invoke()
            },
            {
                scope.launch { bottomSheetState.hide() }
            }
        )
    }
}
