package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Theme

/**
 * Renders ThemesContent with mock themes and no-op callbacks. Slider, sound, switch and purchase
 * actions change nothing, and transparency stays 0.3.
 */
internal val themeScreenLambda4: @Composable () -> Unit = {
    val lazyListState = rememberLazyListState()
    ThemesContent(
        ThemesContentItem(
            lazyListState = lazyListState,
            themes = listOf(Theme.mock(), Theme.mock()),
            activeTheme = Theme.mock(),
            currentTransparency = 0.3f,
            changeTransparency = { _ -> },
            switchTheme = {},
            setAudible = { _ -> },
            audible = false,
            buyPremium = {},
        ),
    )
}
