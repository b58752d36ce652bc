/*
 * Preview content that renders the favorite meditations screen with two mock favorites, no saved
 * items and no-op callbacks.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.favoriteMeditation

import androidx.compose.runtime.Composable

import com.jalnevia.mindpower.core.model.Meditation

@Suppress("Unused")
internal val favoriteMeditationsPreviewContent: @Composable (() -> Unit) =
    {
        FavoriteMeditationsContent(
            onBackClick = { },
            favoriteList =
                listOf(
                    Meditation.mock(),
                    Meditation.mock(),
                ),
            savedList = emptyList(),
            onItemClick = { },
            onLockItemClick = { },
            onDeleteAllClick = { },
        )
    }
