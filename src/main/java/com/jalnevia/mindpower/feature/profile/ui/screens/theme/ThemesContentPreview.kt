package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Theme

/**
 * Renders ThemesContent with mock themes and no-op callbacks. Slider, theme and apply
 * actions change nothing, and the volume stays 0.3.
 */
internal val themesContentPreview: @Composable () -> Unit = {
    val lazyListState = rememberLazyListState()
    ThemesContent(
        ThemesContentItem(
            listState = lazyListState,
            themes = listOf(Theme.mock(), Theme.mock()),
            selectedTheme = Theme.mock(),
            volume = 0.3f,
            onValueChange = { _ -> },
            onCloseClick = null,
            onThemeClick = {},
            applyEnabled = false,
            onApplyClick = {},
        ),
    )
}
