package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.core.model.Theme
import com.jalnevia.mindpower.core.ui.components.cards.ThemeCard

class ThemeItemContent(
    private val items: List<Theme>,
    private val themesContentItem: ThemesContentItem
) {
    // Renders the theme card at the given index, marked when it is the selected theme.
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Selection is matched by id, not by instance; when selectedTheme is null, no card is
        // marked.
        ThemeCard(
            {
                // Reports the theme captured for this card.
                themesContentItem.onThemeClick(item)
            },
            item.name,
            item.image.url,
            themesContentItem.selectedTheme?.id == item.id
        )
    }
}
