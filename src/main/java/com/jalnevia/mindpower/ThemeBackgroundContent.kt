/*
 * Draws ThemeBackground behind given content, reading themeState during composition so theme
 * changes recompose it; a null theme is passed through as is.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.ui.components.backgrounds.ThemeBackground

internal class ThemeBackgroundContent(
    private val themeState: State<Theme?>
) {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        ThemeBackground(theme = themeState.value, content)
    }
}
