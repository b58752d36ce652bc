/*
 * Renders four favorites rows in a Column (meditations, keys, moods and book), each pairing an
 * icon and title with a click callback taken from ProfileContentItem.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuItem

@Composable
internal fun ColumnScope.ProfileMeditationsMenuContent(profileContentItem: ProfileContentItem) {
    // with brings the item's callbacks into scope, so each onClick is a property of
    // profileContentItem; the call order here is the order the rows appear in the Column.
    with(profileContentItem) {
        ProfileMenuItem(onClick = onMeditationsClick,
            icon = R.drawable.ic_meditation,
            title = R.string.profile_favorite_meditation
        )
        ProfileMenuItem(onClick = onKeysClick,
            icon = R.drawable.ic_key,
            title = R.string.profile_favorite_keys
        )
        ProfileMenuItem(onClick = onMoodsClick,
            icon = R.drawable.ic_mood_outline,
            title = R.string.profile_favorite_moods
        )
        ProfileMenuItem(onClick = onBookClick,
            icon = R.drawable.ic_closed_book,
            title = R.string.profile_favorite_book
        )
    }
}
