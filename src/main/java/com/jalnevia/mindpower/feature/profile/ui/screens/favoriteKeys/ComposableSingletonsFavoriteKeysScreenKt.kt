package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteKeys

import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.LessonAudio
import com.jalnevia.mindpower.core.model.User

// Favorite keys content filled with mock data and no-op callbacks.
internal val favoriteKeysPreviewContent: @Composable () -> Unit = {
    FavoriteKeysContent(
        {},
        listOf(LessonAudio.mock()),
        emptyList(),
        User.mock(),
        { _, _ -> },
        { _, _ -> },
        true
    )
}
