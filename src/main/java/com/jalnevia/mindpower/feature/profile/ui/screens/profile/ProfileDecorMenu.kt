/*
 * Adds the decoration rows, theme and language, to the caller's Column, pairing each
 * ProfileContentItem click handler with an icon and a label resource.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuItem

class ProfileDecorMenu(
    private val profileContentItem: ProfileContentItem
) {
    @Composable
    fun ColumnScope.Content() {
        // Rows render top to bottom in call order.
        ProfileMenuItem(
            profileContentItem.onThemesClick,
            R.drawable.ic_themes,
            R.string.profile_decor_theme
        )
        ProfileMenuItem(
            profileContentItem.onLanguageClick,
            R.drawable.ic_language,
            R.string.profile_decor_language
        )
    }
}
