/*
 * Composes the photo editor for the camera destination, using ProfileItem's back callback and a
 * PhotoEditorViewModel scoped to the back stack entry.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel

/**
 * Same screen, callbacks and view model lookup as PhotoEditorFromGalleryRoute. The only difference
 * is that it passes getGalleryImage = false to PhotoEditorScreen.
 */
class PhotoEditorFromCameraRoute(
    private val profileItem: ProfileItem
) {
    /**
     * Unlike most routes, this class does not implement a function type; its operator invoke still
     * lets the graph call PhotoEditorFromCameraRoute(profileItem)(it). The entry parameter is not
     * read.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: PhotoEditorViewModel = hiltViewModel()
        PhotoEditorScreen(
            navBack = profileItem.navBack,
            viewModel = viewModel,
            getGalleryImage = false
        )
    }
}
