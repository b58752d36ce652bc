/*
 * Wraps ThemeCardPlaceholder as a lambda for lazy lists that take LazyItemScope item content.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.ui.components.cards.ThemeCardPlaceholder

internal val themeCardPlaceholderItem: @Composable LazyItemScope.() -> Unit = {
    ThemeCardPlaceholder()
}
