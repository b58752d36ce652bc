/*
 * Bundles what the themes screen content needs: list data, selection, volume, apply state and the
 * callbacks it invokes.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.LazyListState
import com.jalnevia.mindpower.core.model.Theme

/**
 * Since onCloseClick is nullable, a caller can pass no close action.
 */
data class ThemesContentItem(
    val loading: Boolean = false,
    val listState: LazyListState,
    val themes: List<Theme>,
    val selectedTheme: Theme?,
    val volume: Float,
    val onValueChange: (Float) -> Unit,
    val onCloseClick: (() -> Unit)?,
    val onThemeClick: (Theme) -> Unit,
    val applyEnabled: Boolean,
    val onApplyClick: () -> Unit
)
