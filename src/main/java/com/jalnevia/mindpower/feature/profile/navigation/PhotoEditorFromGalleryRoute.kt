/*
 * Composes the photo editor for the gallery destination, using ProfileItem's back callback and a
 * PhotoEditorViewModel owned by the current back stack entry.
 */
package com.jalnevia.mindpower.feature.profile.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorScreen
import com.jalnevia.mindpower.feature.profile.ui.screens.photoEditor.PhotoEditorViewModel

/**
 * Photo editor opened with getGalleryImage = true. Back goes through the shared navBack callback, and the
 * view model is resolved through Hilt.
 */
class PhotoEditorFromGalleryRoute(
    private val profileItem: ProfileItem
) {
    /**
     * backStackEntry is not read; it exists so the graph can call every route the same way, as
     * Route(profileItem)(it).
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: PhotoEditorViewModel = hiltViewModel()
        PhotoEditorScreen(
            navBack = profileItem.navBack,
            viewModel = viewModel,
            getGalleryImage = true
        )
    }
}
