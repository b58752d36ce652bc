/*
 * Holds the themes screen state, whose defaults describe the start: no themes, nothing selected,
 * default volume, button off, loading.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import com.jalnevia.mindpower.core.model.Theme

data class ThemesUiState(
    val themes: List<Theme> = emptyList(),
    val selectedTheme: Theme? = null,
    val volume: Float = THEME_AUDIO_DEFAULT_VOLUME,
    val btnEnabled: Boolean = false,
    val state: ThemesState = ThemesState.LOADING,
    val saveState: SaveThemeState = SaveThemeState.INITIAL
)
